/*
 * Swing action that turns the event's action command into a board view size from 1 to 5 and hands
 * it to the Gui.
 */
package actions;

import client.Gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

public class SetBoardViewSize extends AbstractAction implements ActionListener {

	private Gui gui;
	
	public SetBoardViewSize(Gui newGui) {
		super("set board size");
		gui = newGui;
	}

	public void actionPerformed(ActionEvent e) 
	{		
		int size;
		// The commands "1" to "4" give the matching number; any other command, for example "7" or
		// "big", falls through to 5.
		if(e.getActionCommand().equals("1"))
			size = 1;
		else if(e.getActionCommand().equals("2"))
			size = 2;
		else if(e.getActionCommand().equals("3"))
			size = 3;
		else if(e.getActionCommand().equals("4"))
			size = 4;
		else
			size = 5;
		
		gui.setBoardViewSize(size);
	}	
	
	
}
