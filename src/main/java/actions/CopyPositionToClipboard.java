/*
 * Swing action that has the OthelloGame copy the current position, in the xoxo text form, to the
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

public class CopyPositionToClipboard extends AbstractAction implements ActionListener {

	private Parser parser;
	private Gui gui;
	private OthelloGame myGame;
	private Board myBoard;
	
	public CopyPositionToClipboard(OthelloGame newMyGame,Board newMyBoard) {
		super("Copy Position (xoxo)");
		myGame = newMyGame;
		myBoard = newMyBoard;
	}
	
	public void actionPerformed(ActionEvent e) 
	{		
		// This follows the same pattern as the ntest variant: the game does the copy, and the
		// board regains focus so keys reach it again.
		myGame.copyPostionToClipboard();
		myBoard.requestFocus();
	}	
	
	
}
