/*
 * Repeatedly places discs under the pointer while a mouse button is held. Every 30 ms the loop
 * queues a task on the Swing event thread: black for the left button, white for the right, and an
 * empty square for the middle button or while Alt or Ctrl is down. Setting boardSetupThreadStop
 * ends the loop after the current sleep.
 */
package client;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * This class manages threads that put discs onto the board while the left, middle or right mouse button is pressed.
 */
class BoardSetupThread extends Thread {
	public volatile boolean boardSetupThreadStop;
	private Board board;
	private int button;
	private Gui gui;

	public BoardSetupThread(Gui gui, Board board, int button) {
		this.board=board;
		this.button=button;
		this.gui=gui;

		boardSetupThreadStop=false;
	}

	public void run() {
		while (!boardSetupThreadStop) {
			SwingUtilities.invokeLater(
					new Runnable() {
						public void run() {
							boolean stopKeyPressed=(gui.isAltPressed() || gui.isCtrlPressed());
							if (button==MouseEvent.BUTTON1 && !stopKeyPressed) board.makeDiscAtMousePosition(SquareStatus.black);
							else if (button==MouseEvent.BUTTON3 && !stopKeyPressed) board.makeDiscAtMousePosition(SquareStatus.white);
							else if (button==MouseEvent.BUTTON2 || stopKeyPressed) board.makeDiscAtMousePosition(SquareStatus.empty);
						}
					});
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
