package client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This adapter is here to handle mouse clicked messages.
 */
class Board_this_mouseAdapter extends MouseAdapter {
	Board board;
	Gui myGui;

	Board_this_mouseAdapter(Board board) {
		this.board = board;
	}

	/**
	 * Acts only on the left button outside setup mode, where BoardSetupThread places discs
	 * instead.
	 */
	public void mousePressed(MouseEvent e) {
		if (!board.isSetupBoardMode() &&e.getButton()==MouseEvent.BUTTON1) board.this_mouseClicked(e);
	}
}
