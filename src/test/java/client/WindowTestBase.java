package client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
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

	/** Presses a mouse button on the centre of the square, as a user's click reaches the board. */
	protected void pressSquare(int col, int row, int button) {
		Board board = board();
		int size = gui.getTheme().getBoardSize();
		int x = (int) ((21 * size + (col - 1) * 21 * size) * board.scale);
		int y = (int) ((21 * size + (row - 1) * 21 * size) * board.scale);
		board.dispatchEvent(new MouseEvent(board, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, x, y, 1, false, button));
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
