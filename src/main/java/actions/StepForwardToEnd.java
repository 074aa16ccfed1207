/*
 * Swing action that moves the OthelloGame forward to its end, repaints the Board with that
 * position and gives keyboard focus back to the board.
 */
package actions;

import client.Board;
import client.OthelloGame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class StepForwardToEnd extends AbstractAction implements ActionListener {

	private OthelloGame myGame;
	private Board myBoard;
	
	public StepForwardToEnd(OthelloGame newMyGame, Board newMyBoard) {
		super(">>");
		myGame = newMyGame;
		myBoard = newMyBoard;
	}

	public StepForwardToEnd(OthelloGame newMyGame, Board newMyBoard, ImageIcon icon) {
		// When an icon is supplied, the label is this longer text rather than ">>".
		super("step forward to end", icon);
		myGame = newMyGame;
		myBoard = newMyBoard;
	}

	public void actionPerformed(ActionEvent e) 
	{
		myGame.stepForwardToEnd();
		// The repaint follows the jump so that the board shows the final position the game now
		// holds.
		myBoard.repaint();
		myBoard.requestFocus();
	}	
}
