/*
 * Swing action labelled "Generate large" that forwards each click to Gui.generateRandomPosition.
 * The second constructor only adds an icon to the same label.
 */
package actions;

import client.Gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class GenerateRandomPosition extends AbstractAction implements ActionListener {

	private Gui gui;
	
	public GenerateRandomPosition(Gui gui) {
		super("Generate large");
		this.gui = gui;
	}

	public GenerateRandomPosition(Gui gui, ImageIcon icon) {
		super("Generate large", icon);
		this.gui = gui;
	}

	public void actionPerformed(ActionEvent e) 
	{  
		gui.generateRandomPosition();
	}
}
