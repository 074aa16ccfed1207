/*
 * Builds the side panel of the Othello window and keeps it in step with the game. It holds options
 * for choosing an opening list and a position number, four direction buttons, a score row and a
 * two-column move history table. User actions go out through listeners: list version, position and
 * auto copy go to the Gui, and direction goes to the OthelloGame. The Gui and the game push state
 * back in through displayMoveHistoryChange, updateDirectionButtons, updateTheme and the spinner
 * setters. setGame has to run before any direction change, because changeDirection forwards to the
 * stored game.
 */
package client;

import actions.ChangeDirection;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

public class RightPanel extends JPanel {

	/**
	 * Backing model of the move history: column 0 holds black's moves and column 1 white's, one
	 * row per pair of moves, rebuilt from scratch by displayMoveHistoryChange.
	 */
	private javax.swing.table.DefaultTableModel moveHistoryTM;
	private javax.swing.JTable moveHistoryTable;
	/**
	 * Renderer shared by both history columns; it is given the cursor's move number on each
	 * rebuild.
	 */
	private MoveHistoryFadeCellRenderer moveHistoryTCR;

	/**
	 * Single-column model that displayOptions fills with the possible moves, or with one "N/A" row
	 * when there are none.
	 */
	private javax.swing.table.DefaultTableModel optionsTM;

	private Gui gui;
	private Theme theme;
	/**
	 * Set by setGame; direction changes from the buttons are forwarded to it.
	 */
	private OthelloGame game;

	/**
	 * Icon and number pairs for black, white and empty squares; displayMoveHistoryChange sets the
	 * numbers and updateTheme the icons.
	 */
	private JLabel scoreBlackIcon, scoreWhiteIcon, scoreEmptiesIcon, scoreBlackLabel, scoreWhiteLabel, scoreEmptiesLabel;
	/**
	 * Direction buttons for indices 0 to 3, which follow the numbering in Sequence: 0 for d3, 1
	 * for f5, 2 for e6, 3 for c4.
	 */
	private JButton directionOne, directionTwo, directionThree, directionFour;
	private JPanel directionPanel;
	private JPanel optionPanel;
	private JCheckBox autoCopyToClipboard;
	private JSpinner positionChooser;
	private JRadioButton listChooserLarge, listChooserSmall, listChooserFavorite;
	/**
	 * Starts with range 1 to 20000; the maximum is replaced with the current list size whenever
	 * the list version changes.
	 */
	private SpinnerNumberModel positionChooserModel;

	public RightPanel(Theme theme, Gui gui) {
		super();

		this.theme = theme;
		this.gui = gui;

		this.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();

		// list
		moveHistoryTM = new DefaultTableModel();
		moveHistoryTCR = new MoveHistoryFadeCellRenderer();

		moveHistoryTable = new JTable(moveHistoryTM);
		moveHistoryTable.setDefaultRenderer(String.class, moveHistoryTCR);

		moveHistoryTM.addColumn("black");
		moveHistoryTM.addColumn("white");
		// Per-column renderers take precedence over class-based defaults, so every cell in both
		// columns is drawn by the same renderer.
		moveHistoryTable.getColumn("black").setCellRenderer(moveHistoryTCR);
		moveHistoryTable.getColumn("white").setCellRenderer(moveHistoryTCR);

		// A monospaced font keeps the padded entries such as " 5: D3" and "12: F4" aligned in the
		// columns.
		Font moveHistoryTableItemFont = new Font("Monospaced", Font.BOLD, 12);
		moveHistoryTable.setFont(moveHistoryTableItemFont);

		JScrollPane moveHistorySP = new JScrollPane(moveHistoryTable);

		optionsTM = new DefaultTableModel();
		optionsTM.addColumn("options");

		// options panel
		optionPanel = new JPanel();
		optionPanel.setLayout(new GridBagLayout());
		final GridBagConstraints optionC = new GridBagConstraints();

		// Each radio button switches the Gui to its list version and then narrows the spinner
		// range to that list's size.
		listChooserLarge = new JRadioButton("Large list");
		listChooserLarge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setListVersion(OpeningListVersion.LARGE);
			}
		});

		listChooserSmall = new JRadioButton("Small list");
		listChooserSmall.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setListVersion(OpeningListVersion.SMALL);
			}
		});
		
		listChooserFavorite = new JRadioButton("Favorite list");
		listChooserFavorite.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setListVersion(OpeningListVersion.FAVORITE);
			}
		});

		ButtonGroup listChooserGroup = new ButtonGroup();
		// Preselects the button that matches the stored listVersion property, which is expected to
		// exist. Any value other than LARGE, SMALL or FAVORITE leaves no button selected.
		// setSelected fires no action event, so the Gui is not told again.
		if (gui.getProperties().getProperty("listVersion").equals("LARGE")) {
			listChooserLarge.setSelected(true);
		} else if (gui.getProperties().getProperty("listVersion").equals("SMALL")) {
			listChooserSmall.setSelected(true);
		} else if (gui.getProperties().getProperty("listVersion").equals("FAVORITE")) {
			listChooserFavorite.setSelected(true);
		}
		// The group keeps exactly one of the three buttons selected once any has been chosen.
		listChooserGroup.add(listChooserLarge);
		listChooserGroup.add(listChooserSmall);
		listChooserGroup.add(listChooserFavorite);

		// The options panel stacks its widgets in a single column, rows 0 to 4, each left-aligned
		// at its natural size.
		optionC.fill = GridBagConstraints.NONE;
		optionC.anchor = GridBagConstraints.WEST;
		optionC.gridx = 0;
		optionC.gridy = 0;
		optionC.gridwidth = GridBagConstraints.REMAINDER;
		optionC.weightx = 0;
		optionC.weighty = 0;
		optionPanel.add(listChooserLarge, optionC);

		optionC.fill = GridBagConstraints.NONE;
		optionC.anchor = GridBagConstraints.WEST;
		optionC.gridx = 0;
		optionC.gridy = 1;
		optionC.gridwidth = GridBagConstraints.REMAINDER;
		optionC.weightx = 0;
		optionC.weighty = 0;
		optionPanel.add(listChooserSmall, optionC);

		optionC.fill = GridBagConstraints.NONE;
		optionC.anchor = GridBagConstraints.WEST;
		optionC.gridx = 0;
		optionC.gridy = 2;
		optionC.gridwidth = GridBagConstraints.REMAINDER;
		optionC.weightx = 0;
		optionC.weighty = 0;
		optionPanel.add(listChooserFavorite, optionC);

		// Initial value 1, minimum 1, maximum 20000, step 1.
		positionChooserModel = new SpinnerNumberModel(1,1,20000,1);
		positionChooser = new JSpinner(positionChooserModel);
		// Every change of value, whether typed, stepped or set through setPosition, is forwarded
		// to the Gui.
		positionChooser.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				updatePosition();
			}
		});

		optionC.fill = GridBagConstraints.NONE;
		optionC.anchor = GridBagConstraints.WEST;
		optionC.gridx = 0;
		optionC.gridy = 3;
		optionC.gridwidth = GridBagConstraints.REMAINDER;
		optionC.weightx = 0;
		optionC.weighty = 0;
		optionPanel.add(positionChooser, optionC);

		autoCopyToClipboard = new JCheckBox("auto copy");

		optionC.fill = GridBagConstraints.NONE;
		optionC.anchor = GridBagConstraints.WEST;
		optionC.gridx = 0;
		optionC.gridy = 4;
		optionC.gridwidth = GridBagConstraints.REMAINDER;
		optionC.weightx = 0;
		optionC.weighty = 0;
		optionPanel.add(autoCopyToClipboard, optionC);
		autoCopyToClipboard.setToolTipText("always copy new position to clipboard");

		// select auto copy when the stored property says so
		if (gui.getProperties().get("autoCopy").equals("true")) {
			// doClick runs before the action listener below is attached, so restoring the saved
			// state does not call back into the Gui.
			autoCopyToClipboard.doClick();
		}

		// From here on, each toggle passes the new state to the Gui.
		autoCopyToClipboard.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				RightPanel.this.gui.setAutoCopyToClipboard(isAutoCopy());
			}
		});

		// direction panel
		directionPanel = new JPanel();
		Dimension buttonDim = new Dimension(20, 20);
		Font buttonFont = new Font("Arial", Font.PLAIN, 10);

		// Each action gets its theme icon, this panel and its direction index from 0 to 3.
		ChangeDirection changeOne = new ChangeDirection(theme.getDirectionOneIcon(), this, 0);
		ChangeDirection changeTwo = new ChangeDirection(theme.getDirectionTwoIcon(), this, 1);
		ChangeDirection changeThree = new ChangeDirection(theme.getDirectionThreeIcon(), this, 2);
		ChangeDirection changeFour = new ChangeDirection(theme.getDirectionFourIcon(), this, 3);

		directionOne = new JButton(changeOne);
		directionTwo = new JButton(changeTwo);
		directionThree = new JButton(changeThree);
		directionFour = new JButton(changeFour);

		directionOne.setFont(buttonFont);
		directionTwo.setFont(buttonFont);
		directionThree.setFont(buttonFont);
		directionFour.setFont(buttonFont);
		directionOne.setPreferredSize(buttonDim);
		directionTwo.setPreferredSize(buttonDim);
		directionThree.setPreferredSize(buttonDim);
		directionFour.setPreferredSize(buttonDim);
		directionOne.setMaximumSize(buttonDim);
		directionTwo.setMaximumSize(buttonDim);
		directionThree.setMaximumSize(buttonDim);
		directionFour.setMaximumSize(buttonDim);
		directionPanel.setLayout(new GridBagLayout());
		GridBagConstraints dirC = new GridBagConstraints();
		dirC.fill = GridBagConstraints.NONE;
		dirC.gridx = 0;
		dirC.gridy = 0;
		dirC.weightx = 0;
		dirC.weighty = 0;
		// Adds 7 pixels of internal width to each button beyond its 20-pixel preferred size.
		dirC.ipadx = 7;
		directionPanel.add(directionOne, dirC);
		dirC.gridx = 2;
		directionPanel.add(directionTwo, dirC);
		dirC.gridx = 3;
		directionPanel.add(directionThree, dirC);
		// Only the last button takes the spare width, and anchoring it west keeps all four buttons
		// packed to the left.
		dirC.anchor = GridBagConstraints.WEST;
		dirC.weightx = 1;
		dirC.gridx = 4;
		directionPanel.add(directionFour, dirC);

		// score panel
		c.ipady = 1; // increase panel size vertically

		scoreBlackIcon = new JLabel(theme.getSmallestBlackIcon());
		scoreWhiteIcon = new JLabel(theme.getSmallestWhiteIcon());
		scoreEmptiesIcon = new JLabel(theme.getSmallestEmptyIcon());
		// Three spaces reserve room for the numbers before the first score is shown.
		scoreBlackLabel = new JLabel("   ");
		scoreWhiteLabel = new JLabel("   ");
		scoreEmptiesLabel = new JLabel("   ");
		scoreBlackLabel.setMinimumSize(new Dimension(20, 20));
		scoreWhiteLabel.setMinimumSize(new Dimension(20, 20));
		scoreEmptiesLabel.setMinimumSize(new Dimension(20, 20));
		scoreBlackLabel.setHorizontalAlignment(JLabel.CENTER);
		scoreWhiteLabel.setHorizontalAlignment(JLabel.CENTER);
		scoreEmptiesLabel.setHorizontalAlignment(JLabel.CENTER);

		// all together
		c.fill = GridBagConstraints.CENTER;
		// Panel rows: 0 holds the options, 1 the direction buttons, 2 the six score cells and 3
		// the history. Rows 0, 1 and 3 span all six columns.
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 6;
		c.weightx = 0;
		c.weighty = 0;
		c.ipadx = 20;
		c.ipady = 0;
		this.add(optionPanel, c);

		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 6;
		c.weightx = 0;
		c.weighty = 0;
		c.ipadx = 5;
		c.ipady = -2;
		this.add(directionPanel, c);

		c.fill = GridBagConstraints.NONE;
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 1;
		c.weightx = 0;
		c.weighty = 0;
		c.ipadx = 0;
		c.ipady = 0;
		this.add(scoreBlackIcon, c);
		c.gridx = 1;
		this.add(scoreBlackLabel, c);
		c.gridx = 2;
		this.add(scoreWhiteIcon, c);
		c.gridx = 3;
		this.add(scoreWhiteLabel, c);
		c.gridx = 4;
		this.add(scoreEmptiesIcon, c);
		// The last score label takes the spare width, so the six score cells stay packed at the
		// left.
		c.weightx = 1;
		c.gridx = 5;
		this.add(scoreEmptiesLabel, c);

		c.fill = GridBagConstraints.BOTH;
		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth = 6;
		c.weightx = 0;
		// weighty 1 gives all extra height to the history scroll pane, so it grows with the
		// window.
		c.weighty = 1;
		c.ipady = 0;
		this.add(moveHistorySP, c);

        // collapse preferred size of the position spinner
        positionChooser.setSize(10, positionChooser.getSize().height);
        // The options panel places the spinner with fill NONE, so this preferred size decides the
        // spinner's displayed size.
        positionChooser.setPreferredSize(new Dimension(10,30));
	}

	/**
	 * Tells the Gui first, so that updateSpinnerRange reads the size of the newly chosen list.
	 */
	protected void setListVersion(OpeningListVersion version) {
		gui.setListVersion(version);
		updateSpinnerRange();
	}

	/**
	 * Maps the stored property spelling to the enum; any other string is ignored.
	 */
	public void setListVersion(String version) {
		if (version.equals("LARGE")) {
			this.setListVersion(OpeningListVersion.LARGE);
		} else if (version.equals("SMALL")) {
			this.setListVersion(OpeningListVersion.SMALL);
		} else if (version.equals("FAVORITE")) {
			this.setListVersion(OpeningListVersion.FAVORITE);
		}
	}

	protected void updatePosition() {
		// Passes the spinner's current value object to the Gui as is.
		gui.updatePosition(positionChooser.getValue());
	}

	/**
	 * Disables only the button of the active direction and enables the others. Any value other
	 * than 0, 1 or 2 falls to the last branch and disables the fourth button.
	 */
	public void updateDirectionButtons(int direction) {
		// disable direction button that is currently active
		if (direction == 0) {
			// d3
			directionOne.setEnabled(false);
			directionTwo.setEnabled(true);
			directionThree.setEnabled(true);
			directionFour.setEnabled(true);
		} else if (direction == 1) {
			directionOne.setEnabled(true);
			directionTwo.setEnabled(false);
			directionThree.setEnabled(true);
			directionFour.setEnabled(true);
		} else if (direction == 2) {
			directionOne.setEnabled(true);
			directionTwo.setEnabled(true);
			directionThree.setEnabled(false);
			directionFour.setEnabled(true);
		} else {
			directionOne.setEnabled(true);
			directionTwo.setEnabled(true);
			directionThree.setEnabled(true);
			directionFour.setEnabled(false);
		}
	}

	/**
	 * Forwards the index to the game unchanged, so setGame must have supplied a game first.
	 */
	public void changeDirection(int direction) {
		if (direction == 0) {
			game.changeDirection(direction);
		} else if (direction == 1) {
			game.changeDirection(direction);
		} else if (direction == 2) {
			game.changeDirection(direction);
		} else {
			game.changeDirection(direction);
		}
	}

	/**
	 * Builds entries such as " 5: D3": the move number is padded to two characters, then a colon
	 * and the column and row.
	 */
	public String getTableItemString(Move move, int moveNumber) {
		StringBuffer tableItem = new StringBuffer(6);
		char col = move.getCol();
		int row = move.getRow();

		// offset if moveNumber < 10 to creating nicely formatted table
		if (moveNumber < 10) {
			tableItem.append(" ");
		}
		tableItem.append(moveNumber);
		tableItem.append(": ");

		// A move with column '0' and row 0 is a pass and is shown as "--", so a pass at move 12
		// gives "12: --".
		if (col == '0' && row == 0) {
			tableItem.append("--");
		} else {
			tableItem.append(col);
			tableItem.append(row);
		}
		return tableItem.toString();
	}

	/*
	 * updates move history display and the score
	 */
	public void displayMoveHistoryChange(Sequence currentGame, int currentMove, int defaultMoveNumber, int black, int white) {
		// Index of the last table row added; -1 until the first row exists.
		int row = -1;

		// clear table
		this.moveHistoryTM.setRowCount(0);

		// set move number of the move on which the cursor is
		this.moveHistoryTCR.setMoveNumber(currentMove, defaultMoveNumber);

		// Moves are numbered from 1. A black move opens a new row and fills column 0, and a white
		// move fills column 1 of the current row. For example, black D3, white C5, black F6 gives
		// row 0 " 1: D3", " 2: C5" and row 1 " 3: F6".
		for (int i = 1; i <= currentGame.getLength(); i++) {
			if (currentGame.getMove(i).getPlayer() == Player.one) {
				row++;
				moveHistoryTM.addRow(new Object[] {});
				moveHistoryTM.setValueAt(this.getTableItemString(currentGame.getMove(i), i), row, 0);
			} else {
				// if the first move is white's, start a new row with row number 0
				if (row == -1) {
					row++;
					moveHistoryTM.addRow(new Object[] {});
				}
				moveHistoryTM.setValueAt(this.getTableItemString(currentGame.getMove(i), i), row, 1);
			}
		}

		// display score
		int empties = 64 - black - white;
		// Empties come from the 64 board squares, so 30 black and 28 white leave 6.
		scoreBlackLabel.setText(String.valueOf(black));
		scoreWhiteLabel.setText(String.valueOf(white));
		scoreEmptiesLabel.setText(String.valueOf(empties));
	}

	// displays possible moves in the current position
	public void displayOptions(String[] options) {
		// Rows are removed from the end so that the indices still to be removed stay valid.
		for (int i = this.optionsTM.getRowCount() - 1; i >= 0; i--) {
			this.optionsTM.removeRow(i);
		}
		for (int i = 0; i < options.length; i++) {
			this.optionsTM.addRow(new Object[] {});
			this.optionsTM.setValueAt(options[i], i, 0);
		}
		// An empty options array still leaves one row, reading "N/A".
		if (options.length == 0) {
			this.optionsTM.addRow(new Object[] {});
			this.optionsTM.setValueAt("N/A", 0, 0);
		}
	}

	public void updateTheme() {
		// Reloads the three score icons from the theme after it changes.
		scoreBlackIcon.setIcon(theme.getSmallestBlackIcon());
		scoreWhiteIcon.setIcon(theme.getSmallestWhiteIcon());
		scoreEmptiesIcon.setIcon(theme.getSmallestEmptyIcon());
	}

	public void setGame(OthelloGame game) {
		this.game = game;
		// Applies the direction stored in the game's sequence to the game at once.
		this.changeDirection(game.getSequence().getDirection());
	}

	public boolean isAutoCopy() {
		return autoCopyToClipboard.isSelected();
	}

	public void setPosition(int position) {
		// A positive value updates the spinner, whose change listener then notifies the Gui if the
		// value differs from the current one. A zero or negative value is only reported on
		// standard error.
		if (position > 0) {
			this.positionChooser.setValue(position);
		} else {
			// TODO exception
			System.err.println("Error: tried setting Position " + position);
		}
	}

	public int getCurrentPositionNumber() {
		// Converts the model's Integer value through its text form; for example, a value of 42
		// gives 42.
		return Integer.parseInt(positionChooserModel.getValue().toString());
	}
	
	public void updateListTooltips() {
		// Each tooltip begins with the list's size from the Gui, for example 500 gives "500
		// openings around +-2".
		listChooserLarge.setToolTipText(gui.getListSize(OpeningListVersion.LARGE) + " openings around +-2");
		listChooserSmall.setToolTipText(gui.getListSize(OpeningListVersion.SMALL) + " openings around +-1");
		listChooserFavorite.setToolTipText(gui.getListSize(OpeningListVersion.FAVORITE) + " openings around");
	}
	
	public void updateSpinnerRange() {
		// Caps the spinner at the size of the list the Gui currently uses, so steps cannot go past
		// the last position.
		positionChooserModel.setMaximum(gui.getListSize());
	}
}
