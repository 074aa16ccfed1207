/*
 * Exercises the right-hand panel: the list radio buttons with their sizes in tooltips, the
 * position spinner, the auto-copy checkbox, the option display and the direction buttons. List
 * choice and auto-copy are checked to be written to xot.cfg, which WindowTestBase deletes before
 * each test and restores after it.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;

import org.junit.Test;

import actions.ChangeDirection;

public class RightPanelTest extends WindowTestBase {

	private JCheckBox autoCopy() {
		// The panel's first checkbox is taken as auto-copy.
		return find(gui.getContentPane(), JCheckBox.class).get(0);
	}

	@Test
	public void aListChoiceSwitchesAndIsSavedKeepingANumberThatFits() throws Exception {
		// The file is written before start so that the favorite list loads two lines; the base
		// class puts the old file back afterwards.
		Files.write(Paths.get("openingsfavorite.txt"), "F5F4G3F6F7D6D3G7\nF5D6C3D3C4F4F6F3".getBytes());
		start();
		assertEquals("10 openings around +-2", listButton("Large list").getToolTipText());
		assertEquals("5 openings around +-1", listButton("Small list").getToolTipText());
		assertEquals("2 openings around", listButton("Favorite list").getToolTipText());

		// The spinner is set before switching, so the small list opens at number 3, which it has.
		onEdt(() -> spinner().setValue(3));
		onEdt(listButton("Small list")::doClick);
		assertEquals(3, position());
		assertEquals(listLine("openingssmall.txt", 3), shownLine());
		assertTrue(config().contains("listVersion=SMALL"));

		// 5 is past the two favorites, so another number is drawn.
		onEdt(() -> spinner().setValue(5));
		onEdt(listButton("Favorite list")::doClick);
		assertTrue(position() <= 2);
		assertEquals(listLine("openingsfavorite.txt", position()), shownLine());
		assertTrue(config().contains("listVersion=FAVORITE"));
	}

	@Test
	public void theChooserShowsThatOpeningAndAutoCopyCopiesIt() throws Exception {
		start();
		onEdt(autoCopy()::doClick);
		// A number other than the shown one is chosen, so that the change actually fires.
		int other = position() == 4 ? 5 : 4;
		onEdt(() -> spinner().setValue(other));
		assertEquals(listLine("openingslarge.txt", other), shownLine());
		// With auto-copy on, the clipboard receives the first eight moves.
		assertEquals(gui.getMyGame().getSequence().getSequence(8), clipboard());
	}

	@Test
	public void theOptionsOfAPositionCanBeShownAgainAndAgain() throws Exception {
		start();
		RightPanel panel = find(gui.getContentPane(), RightPanel.class).get(0);
		onEdt(() -> panel.displayOptions(new String[] {"C4", "D3"}));
		// The call passes if showing options twice, the second time with none, throws nothing.
		onEdt(() -> panel.displayOptions(new String[0]));
	}

	@Test
	public void autoCopyIsSavedAndRestoredAtStart() throws Exception {
		start();
		onEdt(autoCopy()::doClick);
		assertTrue(config().contains("autoCopy=true"));
		// The second start reads back the saved xot.cfg.
		onEdt(gui::dispose);
		start();
		assertTrue(autoCopy().isSelected());
	}

	@Test
	public void directionButtonsTurnTheWholeLine() throws Exception {
		start();
		List<JButton> directions = new ArrayList<JButton>();
		for (JButton button : find(gui.getContentPane(), JButton.class)) {
			// Direction buttons are recognized by their ChangeDirection action and kept in panel
			// order.
			if (button.getAction() instanceof ChangeDirection) directions.add(button);
		}
		String line = shownLine();
		String[] starts = {"D3", "F5", "E6", "C4"};
		for (int i = 0; i < 4; i++) {
			onEdt(directions.get(i)::doClick);
			Sequence turned = gui.getMyGame().getSequence();
			assertEquals(starts[i], turned.getSequence(1, 1));
			// The shown normalized line stays the same, and replaying the turned line gives the
			// same board.
			assertEquals(line, shownLine());
			assertTrue(gui.getMyGame().positionEqualsCurrentPosition(EngineTest.played(turned.getSequenceString()).getBoard()));
		}
	}
}
