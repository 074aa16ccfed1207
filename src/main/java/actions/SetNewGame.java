/*
 * Swing action labelled "New Game" that calls OthelloGame.setNewGame on each click. The second
 * constructor only adds an icon to the same label.
 */
package actions;

import client.OthelloGame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class SetNewGame extends AbstractAction implements ActionListener {

	private OthelloGame myGame;
	
	public SetNewGame(OthelloGame newMyGame) {
		super("New Game");
		myGame = newMyGame;
	}

	public SetNewGame(OthelloGame newMyGame, ImageIcon icon) {
		super("New Game", icon);
		myGame = newMyGame;
	}

	public void actionPerformed(ActionEvent e) 
	{		
		myGame.setNewGame();
	}	
	
}
