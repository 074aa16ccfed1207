package client;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.junit.Test;

public class BoardTest extends WindowTestBase {

	@Test
	public void aClickThatLeavesTheOpponentWithoutAMoveNamesTheSideThatPasses() throws Exception {
		start();
		onEdt(toolButton(0)::doClick);
		// A1 takes white's only disc on row 1; white's last disc H7 then has no empty square
		// beyond a black run, while black can still take it from H8.
		gui.getMyGame().setBoard(new String[] {"   A B C D E F G H",
				" 1 - o x - - - - x",
				" 2 - - - - - - - x",
				" 3 - - - - - - - x",
				" 4 - - - - - - - x",
				" 5 - - - - - - - x",
				" 6 - - - - - - - x",
				" 7 - - - - - - - o",
				" 8 - - - - - - - -"});
		assertEquals("White has to pass.", answerDialog(() -> pressSquare(1, 1, MouseEvent.BUTTON1), null));
		assertEquals(" 2: --", find(gui.getContentPane(), JTable.class).get(0).getValueAt(0, 1));
		assertEquals(Player.one, gui.getMyGame().getTurn());
	}
}
