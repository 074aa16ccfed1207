/*
 * Steps through a game while a navigation button is held. Every 150 ms it queues, on the Swing
 * event thread, a step forward if the button is named "forward" or a step back otherwise, plus a
 * board repaint. After each sleep it queues a button repaint. Setting threadStop ends the loop.
 */
package client;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * This thread will navigate through a game while a button is pressed.
 */
class ButtonPressedThread extends Thread {
	public volatile boolean threadStop;
	private JButton button;
	private OthelloGame game;
	private Board board;

	public ButtonPressedThread(JButton button, OthelloGame game, Board board) {
		this.button=button;
		this.game=game;
		this.board=board;
		threadStop=false;
	}

	public void run() {
		while (!threadStop) {
			SwingUtilities.invokeLater(
					new Runnable() {
						public void run() {
							if (button.getName().equals("forward")) game.stepForward();
							else game.stepBack();
							board.repaint();
						}
					});
			try {
				Thread.sleep(150);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			SwingUtilities.invokeLater(
					new Runnable() {
						public void run() {
							button.repaint();
						}
					});
		}
	}
}
