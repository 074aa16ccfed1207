/*
 * Swing action that passes the event's action command straight to Gui.setBoardTheme, so the
 * command string of each menu item selects the theme to apply.
 */
package actions;

import client.Gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

public class SetBoardTheme extends AbstractAction implements ActionListener {

	private Gui gui;
	
	public SetBoardTheme(Gui newGui) {
		super("set Board Theme");
		gui = newGui;
	}

	public void actionPerformed(ActionEvent e) 
	{		
		gui.setBoardTheme(e.getActionCommand());
	}	
	
	
}
