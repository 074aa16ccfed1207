/*
 * Swing action that moves the OthelloGame back one step, repaints the Board and returns keyboard
 * focus to it so the user can keep stepping with the keyboard.
 */
package actions;

import client.Board;
import client.OthelloGame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class StepBack extends AbstractAction implements ActionListener {

	private OthelloGame myGame;
	private Board myBoard;
	
	public StepBack(OthelloGame newMyGame, Board newMyBoard) {
		super("<");
		myGame = newMyGame;
		myBoard = newMyBoard;
	}

	public StepBack(OthelloGame newMyGame, Board newMyBoard, ImageIcon icon) {
		super("<", icon);
		myGame = newMyGame;
		myBoard = newMyBoard;
	}

	public void actionPerformed(ActionEvent e) 
	{
		myGame.stepBack();
		// The repaint comes after stepBack so that the board draws the position the game now
		// holds.
		myBoard.repaint();
		myBoard.requestFocus();
	}	
}
