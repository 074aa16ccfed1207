/*
 * Drives the Edit, View and Help menus of the running window through menuItem paths. It covers
 * copying the position in three formats, choosing board and disc themes found as directories under
 * gui, opening About, importing a line, changing the turn and setting the board size. Theme tests
 * first write solid-colour images into the plain theme directories and then start the window so
 * that the theme menus list them. removeThemes deletes those directories after each test. Drawn
 * colours are checked by painting the board into an image and reading it at square centres.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;

public class MenuTest extends WindowTestBase {

	/**
	 * These paths are relative to the working directory, the repository root.
	 */
	private static final String[] THEMES = {"gui/boards/plain", "gui/discs/plain"};

	@After
	public void removeThemes() throws IOException {
		for (String theme : THEMES) {
			// Skipping a missing directory keeps Files.walk from failing in tests that wrote no
			// theme.
			if (!Files.exists(Paths.get(theme))) continue;
			try (Stream<Path> files = Files.walk(Paths.get(theme))) {
				// Reverse order puts each file before the directory that holds it, so every
				// directory is already empty when it is deleted.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
	}

	private static void writeImage(String file, int side, Color colour) throws IOException {
		BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
		Graphics graphics = image.getGraphics();
		graphics.setColor(colour);
		graphics.fillRect(0, 0, side, side);
		// The theme directory has to exist before the image can be written into it.
		new File(file).getParentFile().mkdirs();
		ImageIO.write(image, "png", new File(file));
	}

	/** The colour that the board draws at the centre of the square. */
	private int drawnColour(int col, int row) throws Exception {
		BufferedImage shot = new BufferedImage(board().getWidth(), board().getHeight(), BufferedImage.TYPE_INT_RGB);
		// Painting runs on the event thread into an off-screen image the size of the board; the
		// mask drops alpha.
		onEdt(() -> board().paint(shot.getGraphics()));
		return shot.getRGB(centre(col), centre(row)) & 0xffffff;
	}

	@Test
	public void copyPositionItemsCopyTheBoardInTheirFormats() throws Exception {
		start();
		onEdt(toolButton(0)::doClick);
		onEdt(menuItem("Edit", "Copy Position (xoxo)")::doClick);
		// Eight rows of eight squares, o for white and x for black, each ended by a newline.
		assertEquals("--------\n--------\n--------\n---ox---\n---xo---\n--------\n--------\n--------\n", clipboard());
		onEdt(menuItem("Edit", "Copy Position With Frame (xoxo)")::doClick);
		assertTrue(clipboard().startsWith("  A B C D E F G H\n1 - - - - - - - -\n"));
		assertTrue(clipboard().contains("\n4 - - - o x - - -\n5 - - - x o - - -\n"));
		onEdt(menuItem("Edit", "Copy Position (ntest)")::doClick);
		// Sixty-four squares in one run, 24 + 16 + 24, with O for white and * for black, then one
		// trailing character.
		assertEquals("------------------------" + "---O*------*O---" + "------------------------" + "*", clipboard());
	}

	@Test
	public void everyBoardThemeIsOfferedAndTheChoiceIsDrawnAndSaved() throws Exception {
		// Frame images for levels 1 to 4 are 189 × n pixels of solid red, so red at A1's centre
		// shows that the plain frame was drawn.
		for (int n = 1; n <= 4; n++) writeImage(THEMES[0] + "/frame" + n + ".png", 189 * n, Color.RED);
		start();
		assertNotNull(menuItem("View", "Set Board Theme", "default"));
		onEdt(menuItem("View", "Set Board Theme", "plain")::doClick);
		assertEquals(0xff0000, drawnColour(1, 1));
		// The choice is written to xot.cfg at once.
		assertTrue(config().contains("boardTheme=plain"));
	}

	@Test
	public void everyDiscsThemeIsOfferedAndTheChoiceIsDrawnAndSaved() throws Exception {
		for (int n = 1; n <= 4; n++) {
			// Disc images are 20 × n pixels; blue for black and yellow for white show which disc
			// image was drawn.
			writeImage(THEMES[1] + "/black" + n + ".png", 20 * n, Color.BLUE);
			writeImage(THEMES[1] + "/white" + n + ".png", 20 * n, Color.YELLOW);
		}
		start();
		onEdt(toolButton(0)::doClick);
		assertNotNull(menuItem("View", "Set Discs Theme", "default"));
		onEdt(menuItem("View", "Set Discs Theme", "plain")::doClick);
		// After a new game E4 holds black and D4 white.
		assertEquals(0x0000ff, drawnColour(5, 4));
		assertEquals(0xffff00, drawnColour(4, 4));
		assertTrue(config().contains("discTheme=plain"));
	}

	@Test
	public void aboutOpensTheAboutWindow() throws Exception {
		start();
		onEdt(menuItem("Help", "About")::doClick);
		AboutMessage about = null;
		for (Window window : Window.getWindows()) {
			// The About window is found among all open windows and then disposed, so it does not
			// stay open into later tests.
			if (window instanceof AboutMessage && window.isShowing()) about = (AboutMessage) window;
		}
		assertNotNull(about);
		onEdt(about::dispose);
	}

	@Test
	public void importAGamePlaysItsLineOnTheBoard() throws Exception {
		start();
		onEdt(toolButton(0)::doClick);
		// The line is typed in lower case into the input dialog and stored in upper case.
		answerDialog(menuItem("Edit", "add WZebra game")::doClick, "f5d6c3");
		assertEquals("F5D6C3", gui.getMyGame().getSequence().getSequenceString());
		// C3 is square [2][2].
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
		// The preferred width is level 3's 567-pixel side times the board's scale, rounded down.
		assertEquals((int) Math.floor(189 * 3 * board().scale), board().getPreferredSize().width);
	}
}
