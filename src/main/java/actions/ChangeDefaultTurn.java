/*
 * Swing action that sets which player moves first by default in the OthelloGame, choosing the side
 * from the action command string carried by the event.
 */
package actions;

import client.OthelloGame;
import client.Player;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

public class ChangeDefaultTurn extends  AbstractAction implements ActionListener {

	private Player player;
	private OthelloGame game;
	
	public ChangeDefaultTurn(OthelloGame game, Player player) {
		super("Change Turn");
		this.player = player;
		this.game = game;
	}

	public void actionPerformed(ActionEvent e) 
	{		
		// The command "black" maps to Player.one and "white" maps to Player.two; any other command
		// leaves the default turn unchanged.
		if(e.getActionCommand() == ("black")) game.setDefaultTurn(Player.one);
		else if(e.getActionCommand() == ("white")) game.setDefaultTurn(Player.two);
	}	
}
