/*
 * Builds the main window of an Othello-style board viewer. It loads settings from xot.cfg into a
 * Properties object, builds a Theme from them, and lays out the board and a right-hand panel in a
 * GridBagLayout under a toolbar that spans the top row. Board clicks arrive in propertyChange as
 * "move" events; these are applied to the shared OthelloGame, and passes and the game's end are
 * reported in dialogs. In setup mode, mouse presses start BoardSetupThread workers and releases
 * stop them, while key listeners track Alt and Ctrl for other classes to query. Theme,
 * list-version and auto-copy changes are written back to xot.cfg at once; the constructor creates
 * myGame and myBoard before the toolbar, menus and popup because their actions capture both.
 */
package client;

import actions.AddToFavoriteList;
import actions.AddWZebraGame;
import actions.ChangeDefaultTurn;
import actions.CopyLineToClipboard;
import actions.CopyNtestPositionToClipboard;
import actions.CopyPositionToClipboard;
import actions.CopyPositionWithFrameToClipboard;
import actions.GenerateRandomPosition;
import actions.PasteLineFromClipboard;
import actions.RemoveFromFavoriteList;
import actions.SetBoardTheme;
import actions.SetBoardViewSize;
import actions.SetDiscsTheme;
import actions.SetNewGame;
import actions.SetupBoardMode;
import actions.ShowAboutMessage;
import actions.StepBack;
import actions.StepBackToBegin;
import actions.StepForward;
import actions.StepForwardToEnd;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EventListener;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;

/**
 * Receives "move" property events from the board, mouse events from the board and toolbar for the
 * popup and setup-mode painting, and key events from the board and every toolbar button to track
 * modifier keys.
 */
public class Gui extends JFrame implements PropertyChangeListener, MouseListener, FocusListener, KeyListener, EventListener{

	private JMenuBar myMenuBar;
	private JPopupMenu popup;
	private JToolBar toolBar;

	private Board myBoard;
	
	private OthelloGame myGame;

	/**
	 * Coordinates of the last mouse event that opened the popup, relative to the component it was
	 * shown on, exposed through the getters further down.
	 */
	private int popupPositionX, popupPositionY;
	private RightPanel rightPanel;
	
	private Theme theme;

	private Parser parser;
	
	/**
	 * One worker per mouse button; each field holds the thread started by the latest press of that
	 * button, and a release stops only that one.
	 */
	private BoardSetupThread blackBoardSetupThread, whiteBoardSetupThread, emptyBoardSetupThread;
	
	/**
	 * Set in keyPressed and cleared in keyReleased, so they only change while a component carrying
	 * this key listener has focus.
	 */
	private boolean altPressed, ctrlPressed;
	
	private OpeningGenerator openingGenerator;
	
	private JPanel pane;
	
	/**
	 * Settings read from and written to xot.cfg; the keys used here are autoCopy, boardTheme,
	 * discTheme, buttonTheme and listVersion.
	 */
	private Properties properties;
	
	public Properties getProperties() {
		return properties;
	}
	
	public Gui(int cols, int rows){

		super("XOT"); //Titelleiste des Fensters
	
		// The settings must be loaded before Theme is built, because the Theme constructor
		// receives them.
		readProperties(); //lese Properties-Datei
		theme = new Theme(properties); //lade Theme
		
		setIconImage(theme.getWindowsIcon()); //setze Icon, welches in der Titelleiste angezeigt wird
		pane = new JPanel(new GridBagLayout());
		setContentPane(pane);
		GridBagConstraints c = new GridBagConstraints();//GridBagConstraint
		
		
		
		/*
		 * Panels initialisieren
		 */
		rightPanel 	= new RightPanel(theme, this);
		

		//Panels Positionen und Ausdehnungen ordnen
		//rightPanel
		c.fill 			= GridBagConstraints.BOTH;
		// Column 2 puts the right panel beside the board in column 1, and weightx 2 gives it the
		// spare width.
		c.gridx 		= 2;
		c.gridy 		= 1;
		c.gridwidth 	= 1;
		c.weightx 		= 2;

		pane.add(rightPanel,c);
		
		
		//myBoard (und myGame)
		myGame = new OthelloGame(true);
		// The game receives the board size and this window; the board below is built from the
		// game's own board object, so both show the same state.
		myGame.GameInit(cols,rows,this);

		myBoard = new Board(myGame.getBoard(), cols, rows, theme, this);
		// The board reports clicks as property changes, handled in propertyChange.
		myBoard.addPropertyChangeListener(this);
		myBoard.addKeyListener(this);
		
		c.fill 			= GridBagConstraints.NONE;
		c.gridx 		= 1;
		c.gridy 		= 1;
		c.gridwidth 	= 1;
		c.weightx 		= 0;
		c.weighty 		= 1;
		
		pane.add(myBoard,c);
		
		// The right panel is built before the game exists, so the game is handed over here.
		rightPanel.setGame(myGame);
		
		
		// Parser and OpeningGenerator both act on the same myGame, so pasted lines and generated
		// openings change what the board shows.
		parser = new Parser(myGame);
		openingGenerator = new OpeningGenerator(this, myGame, properties);
		
		
		rightPanel.updateListTooltips();

		/*
		 * GUI initialisieren
		 */
		createToolBar(); //erstelle ToolBar
		// The toolbar and menus must be built after parser and openingGenerator exist, because
		// their paste actions capture parser.
		createMenuBar(); //erstelle MenuBar, hier werden die Auswahlmöglickeiten in einer Zeile ganz oben in der GUI dargestellt.

		// The toolbar takes row 0 across all three columns; weighty 0 keeps its height fixed when
		// the window grows.
		c.fill 			= GridBagConstraints.HORIZONTAL;
		c.gridx 		= 0;
		c.gridy 		= 0;
		c.gridwidth 	= 3;
		c.weighty 		= 0;
		c.weightx 		= 0;
		pane.add(toolBar,c); //füge ToolBar der GUI hinzu



		WindowListener wl = new WindowAdapter() { //behandelt das Schließen des Fensters wenn man einen Klick auf das X eines Fensters ausführt
			public void windowClosing(WindowEvent e) {
				System.exit(0); //beendet das Programm
			}
		};
		addWindowListener(wl);

		Dimension d = Toolkit.getDefaultToolkit().getScreenSize(); //lese die Auflösung des Monitors aus

		// x is half the screen width minus the window width, which puts the window's right edge at
		// the horizontal centre of the screen.
		setLocation (d.width/2-getSize().width, (d.height-getSize().height)/2); //setze das GUI Fenster an eine festgelegte position
		setVisible(true);

		// The popup is built here because its step and paste actions need myGame, myBoard and
		// parser, all of which exist by now.
		createPopup(); //erstelle das Pop-Up-Menü im Brett 
		myBoard.addMouseListener(this);
		
		toolBar.addMouseListener(this);
		
		myBoard.setFocusable(true);
		// The board takes focus at start so that its key listener sees Alt and Ctrl right away.
		myBoard.requestFocus();
		myBoard.addFocusListener(this);
		
		// The viewer opens on a random position number from the generator's current list.
		rightPanel.setPosition(openingGenerator.getRandomPositionNumber());
		
		rightPanel.setListVersion(properties.getProperty("listVersion"));
		
		setSize(520,480);
		
	    // Size level 2 of the four offered in the View menu.
	    setBoardViewSize(2);
		// This fixed location replaces the one computed from the screen size earlier.
		setLocation(100, 40);
		
		//passt Brett und rechtes Panel bei Größenänderung des Fensters an
		  addComponentListener(new java.awt.event.ComponentListener() {
	 	        public void componentResized(java.awt.event.ComponentEvent evt) {
	 	            java.awt.Component comp = (java.awt.Component) evt.getSource();
	 	            java.awt.Dimension d = comp.getSize();
	 	            
	 	            
	 	            // The board area is the window size minus fixed margins of 142 px across
	 	            // (93+22+27) and 102 px down; a 520x480 window gives a 378x378 area.
	 	            java.awt.Dimension boardSize = new Dimension(d.width-(93+22+27), d.height-102);
	 	            myBoard.setNewBoardSize(boardSize);
	 	           
	 	            GridBagConstraints c = new GridBagConstraints();//GridBagConstraint
	 	            
	 	            c.fill 			= GridBagConstraints.VERTICAL;
	 	            c.anchor		= GridBagConstraints.WEST;
	 	    		c.gridx 		= 2;
	 	    		c.gridy 		= 1;
	 	    		c.gridwidth 	= 1;
	 	    		c.weightx 		= 2;

	 	    		// Adding a component already in the container first removes it, so this
	 	    		// re-adds the right panel with new constraints: vertical fill only, anchored
	 	    		// west.
	 	    		pane.add(rightPanel,c);

	 	    		c.fill 			= GridBagConstraints.BOTH;
	 	    		c.gridx 		= 1;
	 	    		c.gridy 		= 1;
	 	    		c.gridwidth 	= 1;
	 	    		c.weightx 		= 0;
	 	    		c.weighty 		= 1;

	 	    		// The board is re-added the same way, now filling both ways and taking all the
	 	    		// vertical weight.
	 	    		pane.add(myBoard,c);
	 	    		

	 	    		setContentPane(pane);
	 	    		repaint();

	 	        }

				@Override
				public void componentHidden(ComponentEvent e) {}

				@Override
				public void componentMoved(ComponentEvent e) {}

				@Override
				public void componentShown(ComponentEvent e) {}
	 	    });
		  
	}
	
	
	/**
	 * Reads xot.cfg from the working directory. If the file is missing, defaults are written first
	 * and then loaded. If writing fails, the open throws, the stack trace is printed, and the
	 * in-memory defaults set by writeDefaultProperties stay in use.
	 */
	private void readProperties() {
		properties = new Properties();
		try {
			File configFile = new File("xot.cfg");
		    if(!configFile.exists()){
		    	System.out.println("file doesnt exist : writing default");
		    	writeDefaultProperties();
		    }
		    try(FileInputStream fis = new FileInputStream(configFile)){
		    	properties.load(fis);
		    }
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Replaces the properties object with five default entries and stores them. A failed write is
	 * ignored, so the defaults then exist only in memory.
	 */
	private void writeDefaultProperties() {
		properties = new Properties();
		properties.setProperty("autoCopy", "false");
		properties.setProperty("boardTheme", "default");
		properties.setProperty("discTheme", "default");
		properties.setProperty("buttonTheme", "default");
		properties.setProperty("listVersion", "LARGE");
		FileOutputStream fos;
		try {
			fos = new FileOutputStream("xot.cfg");
			properties.store(fos, "Author: Alex Example");
			fos.close();
		} catch (IOException e) {
		}
	}
	
	/**
	 * Overwrites xot.cfg with every current property. Errors are swallowed, so a failed write
	 * leaves the change in memory only.
	 */
	private void writeProperties() {
		try {
			FileOutputStream fos = new FileOutputStream("xot.cfg");
			properties.store(fos, "Author: Alex Example");
			fos.close();
		} catch (IOException e) {
		}
	}
	
	
	
	/**
	 * Builds Edit, View and Help menus. Each item wraps its own Action instance, separate from the
	 * toolbar's instances of the same classes.
	 */
	public void createMenuBar(){
		myMenuBar = new JMenuBar(); //erstelle eine MenuBar
		setJMenuBar(myMenuBar); //füge die MenuBar ganz oben in der GUI bei

		//Edit
		JMenu editMenu = new JMenu("Edit"); //erstelle ein JMenu welches "Edit" genannt wird

		CopyLineToClipboard copyLineToClipboard = new CopyLineToClipboard(myGame, myBoard);
		JMenuItem copyLineToClipboardMI = new JMenuItem(copyLineToClipboard);
		// Ctrl+C and Ctrl+V accelerators fire these items from anywhere in the window, whether or
		// not the menu is open.
		copyLineToClipboardMI.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
		
		editMenu.add(copyLineToClipboardMI); //füge das CopyLineToClipboard Menüelement dem Menüpunkt "Edit" hinzu
		
		PasteLineFromClipboard pasteLineFromClipboard = new PasteLineFromClipboard(this, parser, myBoard);
		JMenuItem pasteLineFromClipboardMI = new JMenuItem(pasteLineFromClipboard);
		pasteLineFromClipboardMI.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
		
		editMenu.add(pasteLineFromClipboardMI);
		
		AddWZebraGame addWZebraGame = new AddWZebraGame(this, parser);
		JMenuItem addWZebraGameMI = new JMenuItem(addWZebraGame);
		
		editMenu.add(addWZebraGameMI);
		
		CopyPositionToClipboard copyPos = new CopyPositionToClipboard(myGame, myBoard);
		JMenuItem copyPosMI = new JMenuItem(copyPos);
		
		editMenu.add(copyPosMI);
		
		CopyPositionWithFrameToClipboard copyPosWithFrame = new CopyPositionWithFrameToClipboard(myGame, myBoard);
		JMenuItem copyPosWithFrameMI = new JMenuItem(copyPosWithFrame);
		
		editMenu.add(copyPosWithFrameMI);
		
		
		CopyNtestPositionToClipboard copyNtestPos = new CopyNtestPositionToClipboard(myGame, myBoard);
		JMenuItem copyNtestPosMI = new JMenuItem(copyNtestPos);
		
		editMenu.add(copyNtestPosMI);
		
		
		
		
		SetupBoardMode setupBoardMode = new SetupBoardMode(this);
		JCheckBoxMenuItem setupBoardModeMI = new JCheckBoxMenuItem(setupBoardMode);
		editMenu.add(setupBoardModeMI);
		
		// ChangeDefaultTurn reads the item's action command, "black" or "white".
		JMenu changeTurnSelect = new JMenu("Change Turn");
		JMenuItem blackTurnMI = new JMenuItem("black");
		blackTurnMI.addActionListener(new ChangeDefaultTurn(myGame, Player.one));
		changeTurnSelect.add(blackTurnMI);
		JMenuItem whiteTurnMI = new JMenuItem("white");
		whiteTurnMI.addActionListener(new ChangeDefaultTurn(myGame, Player.two));
		changeTurnSelect.add(whiteTurnMI);
		editMenu.add(changeTurnSelect);
		
		myMenuBar.add(editMenu); //füge den Menüpunkt "Edit" in der MenuBar hinzu

		//View
		JMenu viewMenu = new JMenu("View"); //erstelle einen Menüpunkt "View"

		
		
		JMenu boardThemeSelect = new JMenu("Set Board Theme");
		ButtonGroup boardThemeSelectBG = new ButtonGroup();
		
		// One radio item per board theme name, joined in a ButtonGroup so only one shows as
		// selected.
		for (int i = 0; i < theme.getBoardThemes().length; i++){
			String name = theme.getBoardThemes()[i];
			JRadioButtonMenuItem themeMI = new JRadioButtonMenuItem(name);
			
			
			boardThemeSelectBG.add(themeMI);
			
			
			boardThemeSelect.add(themeMI);
			
			
			SetBoardTheme setBoardTheme = new SetBoardTheme(this);
			themeMI.addActionListener(setBoardTheme);
			// doClick selects the item matching the saved theme and fires its listener as a real
			// click would; if no name matches, nothing is selected.
			if(name.equals(properties.getProperty("boardTheme"))) themeMI.doClick();
		}
		
		
		
		
		JMenu discsThemeSelect = new JMenu("Set Discs Theme");
		
		
		ButtonGroup discsThemeSelectBG = new ButtonGroup();
		
		for (int i = 0; i < theme.getDiscsThemes().length; i++){
			String name = theme.getDiscsThemes()[i];
			JRadioButtonMenuItem themeMI = new JRadioButtonMenuItem(name);
			
			discsThemeSelectBG.add(themeMI);
			
			
			discsThemeSelect.add(themeMI);
			
			
			SetDiscsTheme setDiscsTheme = new SetDiscsTheme(this);
			themeMI.addActionListener(setDiscsTheme);
			// Same rule for the discs theme, matched against the discTheme key.
			if(name.equals(properties.getProperty("discTheme"))) themeMI.doClick();
		}
		
		

		viewMenu.add(boardThemeSelect);
		viewMenu.add(discsThemeSelect);
		
		// The items "1" to "4" are the size levels that the images under gui/ hold.
		JMenu boardViewSizeSelect = new JMenu("Set Board View Size");
		// One listener instance is shared by all four size items; each item's text is "1" to "4".
		SetBoardViewSize setBoardViewSize = new SetBoardViewSize(this);
		for (int i = 1; i <= 4; i++){
			JMenuItem sizeMI = new JMenuItem(String.valueOf(i));
			sizeMI.addActionListener(setBoardViewSize);
			boardViewSizeSelect.add(sizeMI);
		}
		viewMenu.add(boardViewSizeSelect);
		
		myMenuBar.add(viewMenu);

		//Help
		JMenu helpMenu = new JMenu("Help"); //erstelle einen Menüpunkt "Help"		

		ShowAboutMessage showAboutMessage = new ShowAboutMessage(this);
		helpMenu.add(showAboutMessage); //füge die ShowAboutMessage Action dem Menüpunkt "Help" hinzu

		myMenuBar.add(helpMenu); //setze den Menüpunkt "Help" in die MenuBar hinzu
	}





	/**
	 * The popup offers stepping back and forth through the move sequence plus copy and paste.
	 * JPopupMenu.add(Action) creates the menu item for each of the last two.
	 */
	public void createPopup(){
		popup = new JPopupMenu(); //das Pop-Up-Menü
		StepBackToBegin stepBackToBegin = new StepBackToBegin(myGame, myBoard);
		StepBack stepBack = new StepBack(myGame, myBoard);
		StepForward stepForward = new StepForward(myGame, myBoard);
		StepForwardToEnd stepForwardToEnd = new StepForwardToEnd(myGame, myBoard);
		CopyLineToClipboard copyLineToClipboard = new CopyLineToClipboard(myGame, myBoard);
		PasteLineFromClipboard pasteLineFromClipboard = new PasteLineFromClipboard(this, parser, myBoard);

		popup.add(new JMenuItem(stepBackToBegin));
		popup.add(new JMenuItem(stepBack));
		popup.add(new JMenuItem(stepForward));
		popup.add(new JMenuItem(stepForwardToEnd));
		popup.add(copyLineToClipboard);
		popup.add(pasteLineFromClipboard);
	}


	/**
	 * Components are indexed by the order they are added: 0 new game, 1 back to begin, 2 back, 3
	 * forward, 4 forward to end, 5 copy, 6 paste, 7 setup board, 8 random position, 9 add
	 * favorite, 10 remove favorite. The tooltip lines below and changeSetupBoardMode cast and
	 * address buttons by these indices, so inserting a button shifts them.
	 */
	public void createToolBar(){
		toolBar = new JToolBar("XODB ToolBar");
		toolBar.setRollover(true);
		toolBar.setFloatable(false);

		SetNewGame setNewGame = new SetNewGame(myGame, theme.getNewMBIcon());
		toolBar.add(setNewGame); //fuege den SetNewGame Button der Action Klasse in der Symbolleiste hinzu

		StepBackToBegin stepBackToBegin = new StepBackToBegin(myGame, myBoard, theme.getBackToBeginMBIcon());
		toolBar.add(stepBackToBegin); //fuege den StepBackToBegin Button der Action Klasse in der Symbolleiste hinzu

		//gedrückt halten wiederholt den Schritt zurück
		JButton stepBackButton = new JButton(theme.getBackMBIcon());
		stepBackButton.setName("back");
		// Each press starts a new ButtonPressedThread, and the release sets the flag of that same
		// thread to stop it.
		stepBackButton.addMouseListener(new MouseAdapter() {
			private ButtonPressedThread thread;
			public void mousePressed(MouseEvent me) {
				thread = new ButtonPressedThread(stepBackButton, myGame, myBoard);
				thread.start();
			}
			public void mouseReleased(MouseEvent me) {
				thread.threadStop = true;
			}
		});
		toolBar.add(stepBackButton);

		JButton stepForwardButton = new JButton(theme.getForwardMBIcon());
		stepForwardButton.setName("forward");
		// Same press-and-hold pattern as the back button, distinguished by the button name
		// "forward".
		stepForwardButton.addMouseListener(new MouseAdapter() {
			private ButtonPressedThread thread;
			public void mousePressed(MouseEvent me) {
				thread = new ButtonPressedThread(stepForwardButton, myGame, myBoard);
				thread.start();
			}
			public void mouseReleased(MouseEvent me) {
				thread.threadStop = true;
			}
		});
		toolBar.add(stepForwardButton);
		
		StepForwardToEnd stepForwardToEnd = new StepForwardToEnd(myGame, myBoard, theme.getForwardToEndMBIcon());
		toolBar.add(stepForwardToEnd);

		CopyLineToClipboard copyLineToClipboard = new CopyLineToClipboard(myGame, myBoard, theme.getCopyMBIcon());
		toolBar.add(copyLineToClipboard);

		PasteLineFromClipboard pasteLineFromClipboard = new PasteLineFromClipboard(this, parser, myBoard, theme.getPasteMBIcon());
		toolBar.add(pasteLineFromClipboard);
		
		SetupBoardMode setupBoardMode = new SetupBoardMode(this,theme.getSetBoardMBIcon());
		toolBar.add(setupBoardMode);
		
		GenerateRandomPosition generateRandomPosition = new GenerateRandomPosition(this, theme.getGenerateRandomPositionMBIcon());
		toolBar.add(generateRandomPosition);
		
		
		AddToFavoriteList addToFavoriteList = new AddToFavoriteList(this, theme.getAddToFavoriteListMBIcon());
		toolBar.add(addToFavoriteList);
		
		RemoveFromFavoriteList removeFromFavoriteList = new RemoveFromFavoriteList(this, theme.getRemoveFromFavoriteListMBIcon());
		toolBar.add(removeFromFavoriteList);
		
		// Every toolbar button gets the key listener, so Alt and Ctrl are tracked while the
		// toolbar has focus, as the setup button's tooltip requires.
		for (int i = 0; i < toolBar.getComponentCount(); i++){
			toolBar.getComponent(i).addKeyListener(this);
		}

		((JButton) toolBar.getComponent(0)).setToolTipText("new board"); //tooltips zu den icons in der toolbar
		((JButton) toolBar.getComponent(5)).setToolTipText("copy sequence to clipboard");
		((JButton) toolBar.getComponent(6)).setToolTipText("paste sequence from clipboard");
		((JButton) toolBar.getComponent(7)).setToolTipText("setup Board (hold Alt or Ctrl for empty)");
		((JButton) toolBar.getComponent(8)).setToolTipText("generate random position");
		((JButton) toolBar.getComponent(9)).setToolTipText("Add to favorites");
		((JButton) toolBar.getComponent(10)).setToolTipText("Remove from favorites");

	}

	public void mousePressed(MouseEvent e) { //im Setup-Modus startet ein Maustastendruck das Setzen von Steinen (links schwarz, rechts weiß, mitte leer)
		// Outside setup mode the press only goes to the popup check; the release is checked too,
		// because which of the two events is the popup trigger differs between platforms.
		if (!myBoard.isSetupBoardMode()) maybeShowPopup(e); //ruft die Methode maybeShowPopup(e) auf; dadurch wird das Pop-Up-Menü angezeigt
		if (myBoard.isSetupBoardMode()){
			if (e.getButton() == MouseEvent.BUTTON1){
				// The pressed button number is handed to the thread, and a new press replaces the
				// thread held in the field.
				blackBoardSetupThread = new BoardSetupThread(this, myBoard, e.getButton());
				blackBoardSetupThread.start();
			}
			else if (e.getButton() == MouseEvent.BUTTON3){
				whiteBoardSetupThread = new BoardSetupThread(this, myBoard, e.getButton());
				whiteBoardSetupThread.start();
			}
			else if (e.getButton() == MouseEvent.BUTTON2){
				emptyBoardSetupThread = new BoardSetupThread(this, myBoard, e.getButton());
				emptyBoardSetupThread.start();
			}
		}
	}

	public void mouseReleased(MouseEvent e) { //im Setup-Modus beendet das Loslassen der Maustaste das Setzen von Steinen
		if (!myBoard.isSetupBoardMode()) maybeShowPopup(e); //ruft die Methode maybeShowPopup(e) auf; dadurch wird das Pop-Up-Menü angezeigt
		else {
			if (e.getButton() == MouseEvent.BUTTON1){
				// Only the thread for the released button is stopped; any other button still held
				// keeps its thread running.
				blackBoardSetupThread.boardSetupThreadStop = true;
			}
			else if (e.getButton() == MouseEvent.BUTTON3){
				whiteBoardSetupThread.boardSetupThreadStop = true;
			}
			else if (e.getButton() == MouseEvent.BUTTON2){
				emptyBoardSetupThread.boardSetupThreadStop = true;
			}
		}
	}

	/**
	 * Records where the popup opened and shows it only when the event is the platform's popup
	 * trigger; other presses and releases are ignored.
	 */
	private void maybeShowPopup(MouseEvent e) {
		if (e.isPopupTrigger()){ //wenn auf true, dann wird ein Pop-Up-Menü angezeigt
			popupPositionX = e.getX();
			popupPositionY = e.getY();
			popup.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	public void propertyChange(PropertyChangeEvent e){ //führt den auf dem Brett gewählten Zug aus
		if (e.getPropertyName() == "move"){
			// The board's selCol and selRow hold the clicked square, and the move is made for
			// whichever side's turn the game reports.
			Move m = new Move(myGame.getTurn(), myBoard.selCol, myBoard.selRow); //wenn das Board angeklickt wird wird daraus ein Move generiert:Turn, Col, und Row;

			MadeMoveResult result = myGame.makeMove(m);

			// The board is repainted before any dialog, so the new position shows behind the pass
			// or result message.
			myBoard.repaint();
			
			// The result of a move that leaves the opponent without a move names the side that
			// has to pass as its turn.
			if (result.getMessage().equals("You have to pass!")) showYouHaveToPass(result.getTurn());
			
			// At the end of the game a dialog gives the black count first, then white.
			if (result.getGameStatus()==GameStatus.ended){
				// Both disc counts come from the game result, for example "Game ended with a black
				// win. 40 - 24".
				if (result.getGameResult().getGameWinner() == GameWinner.draw){
					JOptionPane.showMessageDialog(null, new StringBuilder("Game ended with a draw. \n").append(result.getGameResult().getBlackDiscsString()).append(" - ").append(result.getGameResult().getWhiteDiscsString()).toString());
				}
				else if (result.getGameResult().getGameWinner() == GameWinner.one){
					JOptionPane.showMessageDialog(null, new StringBuilder("Game ended with a black win. \n").append(result.getGameResult().getBlackDiscsString()).append(" - ").append(result.getGameResult().getWhiteDiscsString()).toString());
				}
				else if (result.getGameResult().getGameWinner() == GameWinner.two) {
					JOptionPane.showMessageDialog(null, new StringBuilder("Game ended with a white win. \n").append(result.getGameResult().getBlackDiscsString()).append(" - ").append(result.getGameResult().getWhiteDiscsString()).toString());
				}
					
			}
		}
	}

	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public void focusGained(FocusEvent e) {}
	public void focusLost(FocusEvent e) {}


	public int getPopupPositionX() {
		return popupPositionX;
	}
	public int getPopupPositionY() {
		return popupPositionY;
	}
	/**
	 * Player.one is reported as black; any other value, including null, is reported as white.
	 */
	public void showYouHaveToPass(Player turn) {
		if (turn == Player.one){
			JOptionPane.showMessageDialog(null, "Black has to pass.");
		}
		else {
			JOptionPane.showMessageDialog(null, "White has to pass.");
		}
	}
	

	public void displayMoveHistoryChange(Sequence currentGame, int currentMove, int defaultMoveNumber) {
		// The current scores are taken from the game at call time and passed along with the
		// history.
		rightPanel.displayMoveHistoryChange(currentGame, currentMove, defaultMoveNumber, myGame.getBlackScore(), myGame.getWhiteScore());
	}
	
	
	/**
	 * Stores the theme name and writes the file at once. The board is only resized to its current
	 * size once it has a width; before the first layout its width is 0 and the resize is skipped.
	 */
	public void setBoardTheme(String theme){
		this.theme.setBoardTheme(theme);
		properties.setProperty("boardTheme", theme);
		writeProperties();
		if (myBoard.getWidth() != 0) myBoard.setNewBoardSize(myBoard.getSize());
		repaint();
		myBoard.repaint();
		rightPanel.updateTheme();
	}
	
	/**
	 * Unlike setBoardTheme, no board resize is done here; the board, the frame and the right panel
	 * are only repainted and updated.
	 */
	public void setDiscsTheme(String theme){
		this.theme.setDiscsTheme(theme);
		properties.setProperty("discTheme", theme);
		writeProperties();
		repaint();
		myBoard.repaint();
		rightPanel.updateTheme();
	}
	
	/**
	 * Only the theme's size level changes; it is not written to the properties file, so each start
	 * uses the level set in the constructor.
	 */
	public void setBoardViewSize(int size){
		theme.setBoardSize(size);
		repaint();
		myBoard.repaint();
	}

	/**
	 * Toggles the board's mode, then colours toolbar component 7 (the setup button) light grey
	 * while the mode is on and (238,238,238) while it is off.
	 */
	public void changeSetupBoardMode() {
		myBoard.changeSetupBoardMode();
		if(myBoard.isSetupBoardMode()) {
			System.out.println(((JButton) toolBar.getComponent(7)).getBackground().toString());
			((JButton) toolBar.getComponent(7)).setBackground(Color.LIGHT_GRAY);
		}
		else {
			System.out.println(((JButton) toolBar.getComponent(7)).getBackground().toString());
			((JButton) toolBar.getComponent(7)).setBackground(new Color(238,238,238));
		}
		
	}
	
	@Override
	public void keyPressed(KeyEvent key) {
		if (key.getKeyCode() == KeyEvent.VK_ALT) altPressed = true;
		if (key.getKeyCode() == KeyEvent.VK_CONTROL)ctrlPressed = true;
	
	}
	@Override
	public void keyReleased(KeyEvent key) {
		if (key.getKeyCode() == KeyEvent.VK_ALT) altPressed = false;
		if (key.getKeyCode() == KeyEvent.VK_CONTROL)ctrlPressed = false;
		
	}
	@Override
	public void keyTyped(KeyEvent key) {}
	
	public boolean isCtrlPressed(){
		return ctrlPressed;
	}
	
	public boolean isAltPressed(){
		return altPressed;
	}


	public void updateDirectionButtons(int direction) {
		rightPanel.updateDirectionButtons(direction);
	}

	public OthelloGame getMyGame() {
		return myGame;
	}
	
	public void generateRandomPosition() {
		rightPanel.setPosition(openingGenerator.getRandomPositionNumber());
	}
	public void setPosition(int number) {
		rightPanel.setPosition(number);
	}
	
	/**
	 * Resets to the standard start and then plays the opening for the given index. The number is
	 * read through toString, so an Integer or a numeric String both work; a non-numeric value
	 * throws NumberFormatException before any move is made.
	 */
	public void updatePosition(Object number) {
		myGame.setStandardStart();
		int index = Integer.valueOf(number.toString());	
		myGame.makeMoves(openingGenerator.getRandomizedPosition(index), 8);
		myBoard.updateUI();
		// When auto-copy is on in the right panel, the new line goes straight to the clipboard.
		if(rightPanel.isAutoCopy()) myGame.copyLineToClipboard();
	}
	
	public void setListVersion(OpeningListVersion version) {
		openingGenerator.setListVersion(version);
		// The current number is kept if the new list is at least that long; otherwise a random one
		// is drawn. For example, position 1200 with a new list of size 1000 gives a random
		// position, while 1000 is kept.
		if(rightPanel.getCurrentPositionNumber() > openingGenerator.getListSize()) generateRandomPosition();
		else setPosition(rightPanel.getCurrentPositionNumber());
		properties.setProperty("listVersion", version.toString());
		writeProperties();
	}
	
	public void setAutoCopyToClipboard(boolean selected){
		properties.setProperty("autoCopy", String.valueOf(selected));
		System.out.println(selected);
		writeProperties();
	}

	public int getListSize() {
		return openingGenerator.getListSize();
	}
	
	public int getListSize(OpeningListVersion version) {
		return openingGenerator.getListSize(version);
	}

	public void addToFavorites() {
		// Favorites are passed the sequence as getNormalizedClone returns it; removal below uses
		// the same form, so the two calls match the same entries.
		openingGenerator.addToFavorites(myGame.getSequence().getNormalizedClone());
	}

	public void removeFromFavorites() {
		openingGenerator.removeFromFavorites(myGame.getSequence().getNormalizedClone());
	}


	public void updateSpinnerRange() {
		rightPanel.updateSpinnerRange();
	}
	
	public Theme getTheme(){
		return theme;
	}
	
	public void updateListTooltips(){
		rightPanel.updateListTooltips();
	}



}
