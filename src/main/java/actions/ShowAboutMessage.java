/*
 * Swing action that builds a new AboutMessage tied to the Gui on every click, makes it visible and
 * then repaints the Gui.
 */
package actions;

import client.AboutMessage;
import client.Gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

public class ShowAboutMessage extends AbstractAction implements ActionListener {

	private Gui gui;
	
	public ShowAboutMessage(Gui newGui) {
		super("About");
		gui = newGui;
	}

	public void actionPerformed(ActionEvent e) 
	{		
		AboutMessage about = new AboutMessage(gui);
		about.setVisible(true);
		gui.repaint();
	}
}
