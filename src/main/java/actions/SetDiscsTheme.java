/*
 * Swing action that passes the event's action command straight to Gui.setDiscsTheme, so the
 * command string of each menu item selects the disc theme.
 */
package actions;

import client.Gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

public class SetDiscsTheme extends AbstractAction implements ActionListener {

	private Gui gui;
	
	public SetDiscsTheme(Gui newGui) {
		super("set Discs Theme");
		gui = newGui;
	}

	public void actionPerformed(ActionEvent e) 
	{		
		gui.setDiscsTheme(e.getActionCommand());
	}	
	
	
}
