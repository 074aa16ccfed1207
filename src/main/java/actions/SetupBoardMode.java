/*
 * Swing action that calls Gui.changeSetupBoardMode on each click. Both constructors give the same
 * label, and the second one also attaches an icon.
 */
package actions;

import client.Gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class SetupBoardMode extends AbstractAction implements ActionListener {

	private Gui gui;
	
	public SetupBoardMode(Gui gui) {
		super("Setup Board Mode");
		this.gui = gui;
	}

	public SetupBoardMode(Gui gui, ImageIcon icon) {
		super("Setup Board Mode", icon);
		this.gui = gui;
	}

	public void actionPerformed(ActionEvent e) 
	{  
		gui.changeSetupBoardMode();
	}
}
