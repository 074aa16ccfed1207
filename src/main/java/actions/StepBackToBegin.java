/*
 * Swing action that rewinds the OthelloGame to its beginning, repaints the Board with that
 * position and gives keyboard focus back to the board.
 */
package actions;

import client.Board;
import client.OthelloGame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class StepBackToBegin extends AbstractAction implements ActionListener {

	private OthelloGame myGame;
	private Board myBoard;
	
	public StepBackToBegin(OthelloGame newMyGame, Board newMyBoard) {
		super("<<");
		myGame = newMyGame;
		myBoard = newMyBoard;
	}

	public StepBackToBegin(OthelloGame newMyGame, Board newMyBoard, ImageIcon icon) {
		// When an icon is supplied, the label is this longer text rather than "<<".
		super("step back to begin", icon);
		myGame = newMyGame;
		myBoard = newMyBoard;
	}

	public void actionPerformed(ActionEvent e) 
	{
		myGame.stepBackToBegin();
		// The repaint has to follow the rewind, or the board would still show the position from
		// before it.
		myBoard.repaint();
		myBoard.requestFocus();
	}	
}
