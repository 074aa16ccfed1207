/*
 * Swing action that has the OthelloGame copy the current position, framed and in the xoxo text
 * form, to the clipboard and then returns keyboard focus to the Board.
 */
package actions;

import client.Board;
import client.Gui;
import client.OthelloGame;
import client.Parser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

public class CopyPositionWithFrameToClipboard extends AbstractAction implements ActionListener {

	private Parser parser;
	private Gui gui;
	private OthelloGame myGame;
	private Board myBoard;
	
	public CopyPositionWithFrameToClipboard(OthelloGame newMyGame,Board newMyBoard) {
		super("Copy Position With Frame (xoxo)");
		myGame = newMyGame;
		myBoard = newMyBoard;
	}
	
	public void actionPerformed(ActionEvent e) 
	{		
		// Only the game call differs from the plain xoxo copy; the focus step afterwards is the
		// same.
		myGame.copyPostionWithFrameToClipboard();
		myBoard.requestFocus();
	}	
	
	
}
