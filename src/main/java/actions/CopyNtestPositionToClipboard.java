/*
 * Swing action that has the OthelloGame copy the current position, in the ntest text form, to the
 * clipboard and then returns keyboard focus to the Board.
 */
package actions;

import client.Board;
import client.Gui;
import client.OthelloGame;
import client.Parser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

public class CopyNtestPositionToClipboard extends AbstractAction implements ActionListener {

	private Parser parser;
	private Gui gui;
	private OthelloGame myGame;
	private Board myBoard;
	
	public CopyNtestPositionToClipboard(OthelloGame newMyGame,Board newMyBoard) {
		super("Copy Position (ntest)");
		myGame = newMyGame;
		myBoard = newMyBoard;
	}
	
	public void actionPerformed(ActionEvent e) 
	{		
		// The game builds and copies the text itself; this action only triggers the copy and then
		// restores focus.
		myGame.copyNtestPostionToClipboard();
		myBoard.requestFocus();
	}	
	
	
}
