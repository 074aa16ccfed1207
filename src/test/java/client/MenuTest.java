package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest extends WindowTestBase {

	@Test
	public void importAGamePlaysItsLineOnTheBoard() throws Exception {
		start();
		onEdt(toolButton(0)::doClick);
		answerDialog(menuItem("Edit", "add WZebra game")::doClick, "f5d6c3");
		assertEquals("F5D6C3", gui.getMyGame().getSequence().getSequenceString());
		assertTrue(gui.getMyGame().getBoard()[2][2].isBlack());
	}

	@Test
	public void changeTurnSetsTheSideToMove() throws Exception {
		start();
		onEdt(toolButton(0)::doClick);
		onEdt(menuItem("Edit", "Change Turn", "white")::doClick);
		assertEquals(Player.two, gui.getMyGame().getTurn());
		onEdt(menuItem("Edit", "Change Turn", "black")::doClick);
		assertEquals(Player.one, gui.getMyGame().getTurn());
	}

	@Test
	public void boardViewSizeDrawsTheBoardAtThatLevel() throws Exception {
		start();
		onEdt(menuItem("View", "Set Board View Size", "3")::doClick);
		assertEquals(3, gui.getTheme().getBoardSize());
		assertEquals((int) Math.floor(189 * 3 * board().scale), board().getPreferredSize().width);
	}
}
