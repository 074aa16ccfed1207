/*
 * Swing action that forwards each click to Gui.removeFromFavorites. Both constructors give the
 * same label, and the second one also attaches an icon for display in a menu or toolbar.
 */
package actions;

import client.Gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class RemoveFromFavoriteList extends AbstractAction implements ActionListener {

	private Gui gui;
	
	public RemoveFromFavoriteList(Gui gui) {
		super("Remove from favorites");
		this.gui = gui;
	}

	public RemoveFromFavoriteList(Gui gui, ImageIcon icon) {
		super("Remove from favorites", icon);
		this.gui = gui;
	}

	public void actionPerformed(ActionEvent e) 
	{  
		gui.removeFromFavorites();
	}
}
