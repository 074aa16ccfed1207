package client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the program as XOT.main does, from the repository root, answers its modal dialogs, and
 * puts back the files that it writes.
 */
public abstract class WindowTestBase {

	private static final String[] FILES = {"xot.cfg", "openingsfavorite.txt"};
	private final byte[][] saved = new byte[FILES.length][];
	protected Gui gui;

	@Before
	public void saveFiles() throws Exception {
		for (int i = 0; i < FILES.length; i++) {
			Path path = Paths.get(FILES[i]);
			saved[i] = Files.exists(path) ? Files.readAllBytes(path) : null;
		}
		// Every test starts with the defaults that a missing xot.cfg gives.
		Files.deleteIfExists(Paths.get("xot.cfg"));
	}

	@After
	public void restoreFiles() throws Exception {
		if (gui != null) SwingUtilities.invokeAndWait(gui::dispose);
		for (int i = 0; i < FILES.length; i++) {
			Path path = Paths.get(FILES[i]);
			if (saved[i] == null) Files.deleteIfExists(path);
			else Files.write(path, saved[i]);
		}
	}

	protected Gui start() throws Exception {
		XOT.main(new String[0]);
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof Gui && frame.isDisplayable() && frame != gui) gui = (Gui) frame;
		}
		idle();
		return gui;
	}

	/** Waits until the event queue has run what is queued so far. */
	protected static void idle() throws Exception {
		SwingUtilities.invokeAndWait(() -> {});
		SwingUtilities.invokeAndWait(() -> {});
	}

	protected static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
		idle();
	}

	protected static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : root.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) found.addAll(find((Container) child, type));
		}
		return found;
	}

	protected AbstractButton toolButton(int index) {
		return (AbstractButton) find(gui.getContentPane(), JToolBar.class).get(0).getComponent(index);
	}

	/** The menu item reached from the menu bar through the texts of its menus and its own. */
	protected JMenuItem menuItem(String... path) {
		JMenuItem found = null;
		for (int i = 0; i < gui.getJMenuBar().getMenuCount(); i++) {
			if (gui.getJMenuBar().getMenu(i).getText().equals(path[0])) found = gui.getJMenuBar().getMenu(i);
		}
		for (int p = 1; p < path.length; p++) {
			JMenu menu = (JMenu) found;
			found = null;
			for (int i = 0; i < menu.getItemCount(); i++) {
				if (menu.getItem(i) != null && menu.getItem(i).getText().equals(path[p])) found = menu.getItem(i);
			}
		}
		return found;
	}

	protected Board board() {
		return find(gui.getContentPane(), Board.class).get(0);
	}

	protected static String clipboard() throws Exception {
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	protected static void setClipboard(String text) {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
	}

	/** A line turned to start with d3, as getNormalizedClone gives it. */
	protected static String normalized(String line) {
		Parser parser = new Parser();
		parser.parseWZebraGame(line);
		return parser.getGame().getSequence().getNormalizedClone().getSequenceString();
	}

	/** The normalized line shown on the board. */
	protected String shownLine() {
		return gui.getMyGame().getSequence().getNormalizedClone().getSequenceString();
	}

	/** Line number (1-based) of an opening list file, normalized. */
	protected static String listLine(String file, int number) throws Exception {
		return normalized(Files.readAllLines(Paths.get(file)).get(number - 1));
	}

	protected JSpinner spinner() {
		return find(gui.getContentPane(), JSpinner.class).get(0);
	}

	/** The number in the position chooser. */
	protected int position() {
		return (Integer) spinner().getValue();
	}

	protected static String config() throws Exception {
		return new String(Files.readAllBytes(Paths.get("xot.cfg")));
	}

	protected JTable history() {
		return find(gui.getContentPane(), JTable.class).get(0);
	}

	/** The pixel of the board at the centre of column or row n. */
	protected int centre(int n) {
		int size = gui.getTheme().getBoardSize();
		return (int) ((21 * size + (n - 1) * 21 * size) * board().scale);
	}

	/** Presses a mouse button on the centre of the square, as a user's click reaches the board. */
	protected void pressSquare(int col, int row, int button) {
		board().dispatchEvent(new MouseEvent(board(), MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, centre(col), centre(row), 1, button == MouseEvent.BUTTON3, button));
	}

	protected JRadioButton listButton(String text) {
		for (JRadioButton button : find(gui.getContentPane(), JRadioButton.class)) {
			if (button.getText().equals(text)) return button;
		}
		return null;
	}

	/**
	 * Runs the action on the event thread, waits for the modal dialog that it opens, types the
	 * input if one is given, confirms it and returns the dialog's message.
	 */
	protected static String answerDialog(Runnable action, String input) throws Exception {
		Thread thread = new Thread(() -> {
			try {
				SwingUtilities.invokeAndWait(action);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		thread.start();
		JOptionPane pane = null;
		for (int i = 0; i < 500 && pane == null; i++) {
			Thread.sleep(20);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing()) pane = find((JDialog) window, JOptionPane.class).get(0);
			}
		}
		if (pane == null) throw new AssertionError("no dialog shown");
		JOptionPane shown = pane;
		SwingUtilities.invokeLater(() -> {
			if (input != null) shown.setInputValue(input);
			shown.setValue(JOptionPane.OK_OPTION);
		});
		thread.join(10000);
		idle();
		return String.valueOf(shown.getMessage());
	}
}
