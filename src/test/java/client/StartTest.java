package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.JToolBar;

import org.junit.Test;

public class StartTest extends WindowTestBase {

	/** The normalized lines of an opening list file. */
	static Set<String> normalizedLines(String file) throws Exception {
		Set<String> lines = new HashSet<String>();
		for (String line : Files.readAllLines(Paths.get(file))) {
			Parser parser = new Parser();
			parser.parseWZebraGame(line);
			lines.add(parser.getGame().getSequence().getNormalizedClone().getSequenceString());
		}
		return lines;
	}

	@Test
	public void startWritesDefaultsAndShowsAnOpeningOfTheSavedList() throws Exception {
		Files.deleteIfExists(Paths.get("xot.cfg"));
		start();

		Properties written = new Properties();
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
		assertTrue(normalizedLines("openingslarge.txt").contains(shown.getNormalizedClone().getSequenceString()));
		assertEquals(11, find(gui.getContentPane(), JToolBar.class).get(0).getComponentCount());
		assertEquals("Edit", gui.getJMenuBar().getMenu(0).getText());
		assertEquals("View", gui.getJMenuBar().getMenu(1).getText());
		assertEquals("Help", gui.getJMenuBar().getMenu(2).getText());
		JTable history = find(gui.getContentPane(), JTable.class).get(0);
		assertEquals(4, history.getRowCount());
		assertEquals(" 8: " + shown.getSequence(8, 8), history.getValueAt(3, 1));
	}
}
