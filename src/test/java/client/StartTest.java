/*
 * Starts the program with no xot.cfg and checks the defaults it writes, the large-list opening it
 * shows, and the toolbar, menus and history it builds. It also checks that a favorite shorter than
 * eight moves is skipped.
 */
package client;

import static org.junit.Assert.assertEquals;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import javax.swing.JToolBar;

import org.junit.Test;

public class StartTest extends WindowTestBase {

	@Test
	public void startWritesDefaultsAndShowsAnOpeningOfTheSavedList() throws Exception {
		start();

		Properties written = new Properties();
		// Start wrote this file, since the base class deleted it beforehand.
		try (FileInputStream in = new FileInputStream("xot.cfg")) {
			written.load(in);
		}
		assertEquals("LARGE", written.getProperty("listVersion"));
		assertEquals("false", written.getProperty("autoCopy"));
		assertEquals("default", written.getProperty("boardTheme"));
		assertEquals("default", written.getProperty("discTheme"));
		assertEquals("default", written.getProperty("buttonTheme"));

		Sequence shown = gui.getMyGame().getSequence();
		assertEquals(8, shown.getLength());
		assertEquals(listLine("openingslarge.txt", position()), shownLine());
		// Eleven toolbar components, the indices 0 to 10 that other tests press.
		assertEquals(11, find(gui.getContentPane(), JToolBar.class).get(0).getComponentCount());
		assertEquals("Edit", gui.getJMenuBar().getMenu(0).getText());
		assertEquals("View", gui.getJMenuBar().getMenu(1).getText());
		assertEquals("Help", gui.getJMenuBar().getMenu(2).getText());
		// Each history row holds two moves, so eight moves fill four rows and move 8 is white's in
		// the last row.
		assertEquals(4, history().getRowCount());
		assertEquals(" 8: " + shown.getSequence(8, 8), history().getValueAt(3, 1));
	}

	@Test
	public void aFavoriteShorterThanEightMovesIsSkippedAtStart() throws Exception {
		Files.write(Paths.get("openingsfavorite.txt"), "F5D6C3\nF5F4G3F6F7D6D3G7".getBytes());
		start();
		// Only the eight-move favorite is counted.
		assertEquals(1, gui.getListSize(OpeningListVersion.FAVORITE));
		onEdt(listButton("Favorite list")::doClick);
		assertEquals(normalized("F5F4G3F6F7D6D3G7"), shownLine());
	}
}
