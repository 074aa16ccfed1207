/*
 * Swing action that asks the OthelloGame to copy its move line to the clipboard and then gives
 * keyboard focus back to the Board.
 */
package actions;

import client.Board;
import client.OthelloGame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class CopyLineToClipboard extends AbstractAction implements ActionListener {

	private OthelloGame myGame;
	private Board myBoard;
	
	public CopyLineToClipboard(OthelloGame newMyGame,Board newMyBoard) {
		super("Copy line");
		myGame = newMyGame;
		myBoard = newMyBoard;
	}

	public CopyLineToClipboard(OthelloGame newMyGame, Board newMyBoard, ImageIcon icon) {
		super("Copy line", icon);
		myGame = newMyGame;
		myBoard = newMyBoard;
	}

	public void actionPerformed(ActionEvent e) 
	{		
		myGame.copyLineToClipboard();
		// The click can leave focus on the button that fired it, so focus is requested back and
		// keystrokes reach the board again.
		myBoard.requestFocus();
	}	
	
	
}
