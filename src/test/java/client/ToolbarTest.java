/*
 * Presses toolbar buttons by index and checks what each does. Button 0 starts a new game, and 1 to
 * 4 go to the first move, back, forward and to the last. Button 5 copies the line, 6 pastes and
 * plays one from the clipboard, and 8 draws a random opening. Buttons 9 and 10 add and remove
 * favorites in openingsfavorite.txt. Buttons that show a dialog are pressed through answerDialog,
 * which answers the modal message and returns its text. Favorite tests write the file before start
 * and check that the spinner's maximum and the favorite tooltip follow each rewrite.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SpinnerNumberModel;

import org.junit.Test;

public class ToolbarTest extends WindowTestBase {

	/**
	 * Two eight-move lines used as favorites.
	 */
	private static final String FAVORITE = "F5F4G3F6F7D6D3G7";
	private static final String OTHER = "F5D6C3D3C4F4F6F3";

	/**
	 * A new game comes first, so the pasted line plays from the standard start.
	 */
	private void playOnNewBoard(String line) throws Exception {
		onEdt(toolButton(0)::doClick);
		setClipboard(line);
		onEdt(toolButton(6)::doClick);
	}

	/** Holds the mouse on the button for a while, as a user holds it down. */
	private void hold(AbstractButton button) throws Exception {
		onEdt(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
		// Holding for 500 ms lets the button's repeat fire several times, and the wait after
		// release lets it stop before the move is read.
		Thread.sleep(500);
		onEdt(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
		Thread.sleep(300);
		idle();
	}

	private int maximum() {
		// The spinner's maximum follows the size of the chosen list.
		return (Integer) ((SpinnerNumberModel) spinner().getModel()).getMaximum();
	}

	@Test
	public void newGameSetsTheStandardStartAndClearsTheHistory() throws Exception {
		start();
		onEdt(toolButton(0)::doClick);
		OthelloGame game = gui.getMyGame();
		assertEquals(0, game.getSequence().getLength());
		assertEquals(0, history().getRowCount());
		// [3][3] is D4, [4][3] is E4, [3][4] is D5 and [4][4] is E5.
		assertTrue(game.getBoard()[3][3].isWhite() && game.getBoard()[4][3].isBlack());
		assertTrue(game.getBoard()[3][4].isBlack() && game.getBoard()[4][4].isWhite());
		// 64 - 60 leaves 4 discs on the board.
		assertEquals(4, 64 - game.getEmpties());
	}

	@Test
	public void navigationStepsThroughTheLineAndHeldButtonsRepeat() throws Exception {
		start();
		OthelloGame game = gui.getMyGame();
		// Button 1 returns to move 0, the start with 60 empties.
		onEdt(toolButton(1)::doClick);
		assertEquals(0, game.getCurrentMove());
		assertEquals(60, game.getEmpties());
		hold(toolButton(3));
		assertTrue(game.getCurrentMove() > 1);
		onEdt(toolButton(4)::doClick);
		assertEquals(8, game.getCurrentMove());
		// Button 4 goes to the last of the eight moves, with 52 empties.
		assertEquals(52, game.getEmpties());
		hold(toolButton(2));
		assertTrue(game.getCurrentMove() < 7);

		// A right-button press is flagged as a popup trigger and opens the navigation popup, whose
		// items 0 to 3 go to the first move, back, forward and to the last.
		onEdt(() -> pressSquare(1, 1, MouseEvent.BUTTON3));
		JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
		onEdt(((JMenuItem) popup.getComponent(3))::doClick);
		assertEquals(8, game.getCurrentMove());
		onEdt(((JMenuItem) popup.getComponent(1))::doClick);
		assertEquals(7, game.getCurrentMove());
		onEdt(((JMenuItem) popup.getComponent(0))::doClick);
		assertEquals(0, game.getCurrentMove());
		onEdt(((JMenuItem) popup.getComponent(2))::doClick);
		assertEquals(1, game.getCurrentMove());
	}

	@Test
	public void copyLineCopiesTheLineUpToTheCurrentMove() throws Exception {
		start();
		onEdt(toolButton(0)::doClick);
		onEdt(() -> pressSquare(6, 5, MouseEvent.BUTTON1));
		onEdt(() -> pressSquare(4, 6, MouseEvent.BUTTON1));
		onEdt(() -> pressSquare(3, 3, MouseEvent.BUTTON1));
		// The line is copied up to the current move, here all three moves.
		onEdt(toolButton(5)::doClick);
		assertEquals("F5D6C3", clipboard());
		onEdt(toolButton(1)::doClick);
		onEdt(menuItem("Edit", "Copy line")::doClick);
		// At move 0 the Edit menu's copy gives an empty line.
		assertEquals("", clipboard());
	}

	@Test
	public void pasteLinePlaysFromTheCurrentPositionAndWarnsOnceWhenItDoesNotPlay() throws Exception {
		start();
		playOnNewBoard("f5");
		// The new game drops the earlier f5, and spaces, commas and lower case are all accepted.
		playOnNewBoard("F5 d6, c3");
		assertEquals("F5D6C3", gui.getMyGame().getSequence().getSequenceString());

		setClipboard("a1a2");
		// A1 is not legal from the start, so the paste warns once, leaves no dialog open and keeps
		// the line unchanged.
		assertTrue(answerDialog(toolButton(6)::doClick, null).startsWith("Problem verifying the sequence."));
		for (Window window : Window.getWindows()) {
			assertFalse(window instanceof JDialog && window.isShowing());
		}
		assertEquals("F5D6C3", gui.getMyGame().getSequence().getSequenceString());
	}

	@Test
	public void generateRandomPositionShowsAnOpeningOfTheList() throws Exception {
		start();
		onEdt(toolButton(0)::doClick);
		// A number equal to the one shown redraws nothing, so a few tries are allowed.
		for (int i = 0; i < 30 && gui.getMyGame().getSequence().getLength() == 0; i++) {
			onEdt(toolButton(8)::doClick);
		}
		assertEquals(listLine("openingslarge.txt", position()), shownLine());
	}

	@Test
	public void addToFavoritesRewritesTheFileAndTheChooserFollows() throws Exception {
		Files.write(Paths.get("openingsfavorite.txt"), FAVORITE.getBytes());
		start();
		onEdt(listButton("Favorite list")::doClick);
		// The favorite list shows its only line, so adding it reports that it is already there.
		assertEquals("Sequence " + FAVORITE + " was already in your favorites.", answerDialog(toolButton(9)::doClick, null));
		playOnNewBoard(OTHER);
		assertEquals("Successfully added " + OTHER + " to your favorites.", answerDialog(toolButton(9)::doClick, null));
		// The new line is appended as a second line.
		assertEquals(Arrays.asList(FAVORITE, OTHER), Files.readAllLines(Paths.get("openingsfavorite.txt")));
		assertEquals("2 openings around", listButton("Favorite list").getToolTipText());
		assertEquals(2, maximum());
	}

	@Test
	public void addingAndRemovingAFavoriteLeaveTheShownLineToGoOn() throws Exception {
		Files.write(Paths.get("openingsfavorite.txt"), FAVORITE.getBytes());
		start();
		// The normalized form of OTHER is played, yet the messages and the file hold OTHER as
		// written.
		String shown = normalized(OTHER);
		playOnNewBoard(shown);
		assertEquals("Successfully added " + OTHER + " to your favorites.", answerDialog(toolButton(9)::doClick, null));
		assertEquals(Arrays.asList(FAVORITE, OTHER), Files.readAllLines(Paths.get("openingsfavorite.txt")));
		assertEquals("Successfully removed " + OTHER + " from your favorites.", answerDialog(toolButton(10)::doClick, null));
		// Removing the favorite keeps the game's line, and a click at G4 still extends it.
		assertEquals(shown, gui.getMyGame().getSequence().getSequenceString());
		onEdt(() -> pressSquare(7, 4, MouseEvent.BUTTON1));
		assertEquals(shown + "G4", gui.getMyGame().getSequence().getSequenceString());
		// The file is left with FAVORITE alone, without a trailing newline.
		assertEquals(FAVORITE, new String(Files.readAllBytes(Paths.get("openingsfavorite.txt"))));
	}

	@Test
	public void removeFromFavoritesRewritesTheFileAndTheChooserFollows() throws Exception {
		Files.write(Paths.get("openingsfavorite.txt"), (FAVORITE + "\n" + OTHER).getBytes());
		start();
		onEdt(listButton("Favorite list")::doClick);
		// Number 2 shows OTHER, the line that is then removed.
		onEdt(() -> spinner().setValue(2));
		assertEquals("Successfully removed " + OTHER + " from your favorites.", answerDialog(toolButton(10)::doClick, null));
		assertEquals(FAVORITE, new String(Files.readAllBytes(Paths.get("openingsfavorite.txt"))));
		assertEquals("1 openings around", listButton("Favorite list").getToolTipText());
		assertEquals(1, maximum());
		// The chooser falls back to the remaining favorite.
		assertEquals(normalized(FAVORITE), shownLine());

		onEdt(toolButton(0)::doClick);
		// A new game's empty line appears as empty text in the message.
		assertEquals("Could not find Sequence  in your favorites.", answerDialog(toolButton(10)::doClick, null));
	}
}
