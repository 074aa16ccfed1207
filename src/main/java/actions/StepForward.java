/*
 * Swing action that advances the OthelloGame by one step, repaints the Board to show the new
 * position and gives keyboard focus back to the board.
 */
package actions;

import client.Board;
import client.OthelloGame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class StepForward extends AbstractAction implements ActionListener{
	
	private OthelloGame myGame;
	private Board myBoard;

	public StepForward(OthelloGame newMyGame, Board newMyBoard) {
		super(">");
		myGame = newMyGame;
		myBoard = newMyBoard;
	}

	public StepForward(OthelloGame newMyGame, Board newMyBoard, ImageIcon icon) {
		// When an icon is supplied, the label is this longer text rather than ">".
		super("step forward", icon);
		myGame = newMyGame;
		myBoard = newMyBoard;
	}

	public void actionPerformed(ActionEvent e) 
	{
		myGame.stepForward();
		// The repaint follows the step so that the board draws the updated position.
		myBoard.repaint();
		myBoard.requestFocus();
	}	
}
