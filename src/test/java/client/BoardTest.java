/*
 * Drives the board of the running window through WindowTestBase. Square presses go in as mouse
 * events dispatched on the event thread, setup painting goes through a Robot at screen
 * coordinates, and resizing is checked against the size level and scale the board picks. Most
 * window tests call start() and then toolButton(0), which sets up a new game, so moves begin from
 * the standard start rather than the opening shown at launch. The last test builds a Board from a
 * game's squares and a Theme alone and paints it into an image.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JLabel;

import org.junit.Test;

public class BoardTest extends WindowTestBase {

	/** The texts of the score row: black, white, empties. */
	private List<String> score() {
		// Keeps only the non-empty label texts, in component order; after F5 the list reads black
		// 4, white 1, empties 59.
		List<String> texts = new ArrayList<String>();
		for (JLabel label : find(gui.getContentPane(), JLabel.class)) {
			if (label.getText() != null && !label.getText().isEmpty()) texts.add(label.getText());
		}
		return texts;
	}

	@Test
	public void aClickPlaysALegalMoveAndIgnoresOccupiedAndIllegalSquares() throws Exception {
		start();
		onEdt(toolButton(0)::doClick);
		OthelloGame game = gui.getMyGame();
		// Column 6, row 5 is F5; squares are indexed [column - 1][row - 1], so F5 is [5][4] and
		// the flipped E5 is [4][4].
		onEdt(() -> pressSquare(6, 5, MouseEvent.BUTTON1));
		assertTrue(game.getBoard()[5][4].isBlack());
		assertTrue(game.getBoard()[4][4].isBlack());
		assertEquals(Player.two, game.getTurn());
		assertEquals(" 1: F5", history().getValueAt(0, 0));
		assertEquals("[4, 1, 59]", score().toString());

		// F5 is now taken and A1 flips nothing, so neither press adds a move, changes the turn or
		// alters the score.
		onEdt(() -> pressSquare(6, 5, MouseEvent.BUTTON1));
		onEdt(() -> pressSquare(1, 1, MouseEvent.BUTTON1));
		assertEquals(1, game.getSequence().getLength());
		assertEquals(Player.two, game.getTurn());
		assertEquals("[4, 1, 59]", score().toString());
	}

	@Test
	public void aForcedPassIsNamedAndTheLastMoveShowsTheResult() throws Exception {
		start();
		onEdt(toolButton(0)::doClick);
		gui.getMyGame().setBoard(EngineTest.PASS_POSITION);
		// answerDialog runs the press on another thread because the pass message is modal and
		// would block this one until answered.
		assertEquals("White has to pass.", answerDialog(() -> pressSquare(1, 1, MouseEvent.BUTTON1), null));
		// The pass is stored as move 2 in white's column of the history's first row, and the turn
		// goes back to black.
		assertEquals(" 2: --", history().getValueAt(0, 1));
		assertEquals(Player.one, gui.getMyGame().getTurn());

		// H8 takes H7, white's last disc, and the score gives the empties to the winner, hence 64
		// - 0.
		assertEquals("Game ended with a black win. \n64 - 0", answerDialog(() -> pressSquare(8, 8, MouseEvent.BUTTON1), null));
	}

	/** Holds the button on the square, once the pointer is seen there, until the square shows the status. */
	private void paint(Robot robot, int col, int row, int button, SquareStatus status) throws Exception {
		Point origin = board().getLocationOnScreen();
		robot.mouseMove(origin.x + centre(col), origin.y + centre(row));
		// Robot input arrives asynchronously, so the press waits up to 250 × 20 ms for the board
		// to report the pointer; an earlier press could land before the board knows where the
		// pointer is.
		for (int i = 0; i < 250 && board().getMousePosition() == null; i++) Thread.sleep(20);
		robot.mousePress(button);
		// The button stays down until the square changes or the same 5 s limit runs out, so the
		// release cannot cut the paint short.
		for (int i = 0; i < 250 && gui.getMyGame().getBoard()[col - 1][row - 1].getSquareStatus() != status; i++) Thread.sleep(20);
		robot.mouseRelease(button);
		Thread.sleep(100);
		idle();
	}

	@Test
	public void setupModePaintsWithTheHeldButtonAndShadesItsButton() throws Exception {
		start();
		onEdt(toolButton(0)::doClick);
		// toolButton(7) switches setup mode on and shades its own background light gray.
		onEdt(toolButton(7)::doClick);
		assertTrue(board().isSetupBoardMode());
		assertEquals(Color.LIGHT_GRAY, toolButton(7).getBackground());

		Robot robot = new Robot();
		// The left button paints black, the right button white and the middle button empty.
		paint(robot, 1, 1, InputEvent.BUTTON1_DOWN_MASK, SquareStatus.black);
		paint(robot, 2, 1, InputEvent.BUTTON3_DOWN_MASK, SquareStatus.white);
		paint(robot, 4, 4, InputEvent.BUTTON2_DOWN_MASK, SquareStatus.empty);
		Square[][] squares = gui.getMyGame().getBoard();
		assertTrue(squares[0][0].isBlack());
		assertTrue(squares[1][0].isWhite());
		assertTrue(squares[3][3].isEmpty());

		// A small window scales the board down; the pointer must still find the square.
		shrink();
		paint(robot, 8, 8, InputEvent.BUTTON1_DOWN_MASK, SquareStatus.black);
		assertTrue(squares[7][7].isBlack());
		// G7 staying empty shows that the press at scaled coordinates reached H8 and not its
		// neighbour.
		assertTrue(squares[6][6].isEmpty());

		onEdt(toolButton(7)::doClick);
		// Switching setup mode off again puts the button back to its unshaded background.
		assertEquals(new Color(238, 238, 238), toolButton(7).getBackground());
	}

	@Test
	public void resizingScalesTheBoardAndPicksTheLevelThatFits() throws Exception {
		start();
		// 800 high less 102 for the menu and toolbar leaves 698, past level 3's 661.5.
		resize(900, 800, 4);
		// 756 is 189 × 4, level 4's full side, so the board shrinks by 698 / 756.
		assertEquals(698.0 / 756, board().scale, 0.001);

		// 158 of 189 pixels: a click on the last pixel inside the frame is still on H8.
		shrink();
		onEdt(toolButton(0)::doClick);
		// At level 1 the centre of H8 is at 21 + 7 × 21 = 168, so 178 is 10 pixels further out but
		// still inside the 189-pixel frame; scaled by 158 / 189 it becomes pixel 148.
		int edge = (int) (178 * board().scale);
		onEdt(() -> board().dispatchEvent(new MouseEvent(board(), MouseEvent.MOUSE_PRESSED, 0, 0, edge, edge, 1, false, MouseEvent.BUTTON1)));
		// The selected column and row are 1-based.
		assertEquals(8, board().selCol);
		assertEquals(8, board().selRow);
	}

	/** Resizes the window and waits until the board has picked the size level. */
	private void resize(int width, int height, int level) throws Exception {
		onEdt(() -> gui.setSize(width, height));
		// The board picks its level only after the resize has been laid out, so the level is
		// polled for up to 100 × 20 ms.
		for (int i = 0; i < 100 && gui.getTheme().getBoardSize() != level; i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals(level, gui.getTheme().getBoardSize());
	}

	/** Makes the window so small that the board is drawn at level 1, scaled to 158 pixels. */
	private void shrink() throws Exception {
		resize(300, 260, 1);
		assertEquals(158.0 / 189, board().scale, 0.001);
	}

	@Test
	public void aBoardBuiltFromTheSquaresAloneIsDrawnAndTakesClicks() throws Exception {
		Properties properties = new Properties();
		properties.setProperty("boardTheme", "default");
		properties.setProperty("discTheme", "default");
		Theme theme = new Theme(properties);
		// The theme loads from the two properties alone, with no window or saved file.
		assertEquals(40, theme.getEmptyIcon().getWidth(null));
		Board board = new Board(EngineTest.newGame().getBoard(), theme, null);
		// 378 is 189 × 2, so the board is drawn as at level 2 with 42 pixels per square, as the
		// pixels below assume.
		BufferedImage image = new BufferedImage(378, 378, BufferedImage.TYPE_INT_RGB);
		board.paint(image.getGraphics());
		// D5 holds a black disc at the start.
		assertEquals(0, image.getRGB(168, 210) & 0xffffff);
		// Pixel 70 is 14 from column 2's centre at 84 and 28 from column 1's at 42, so the press
		// selects B2.
		board.dispatchEvent(new MouseEvent(board, MouseEvent.MOUSE_PRESSED, 0, 0, 70, 70, 1, false, MouseEvent.BUTTON1));
		assertEquals(2, board.selCol);
		assertEquals(2, board.selRow);
	}
}
