/*
 * Swing action that forwards each click to Gui.addToFavorites. Both constructors give the same
 * label, and the second one also attaches an icon for display in a menu or toolbar.
 */
package actions;

import client.Gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class AddToFavoriteList extends AbstractAction implements ActionListener {

	private Gui gui;
	
	public AddToFavoriteList(Gui gui) {
		super("Add to favorites");
		this.gui = gui;
	}

	public AddToFavoriteList(Gui gui, ImageIcon icon) {
		super("Add to favorites", icon);
		this.gui = gui;
	}

	public void actionPerformed(ActionEvent e) 
	{  
		gui.addToFavorites();
	}
}
