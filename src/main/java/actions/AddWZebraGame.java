/*
 * Swing action that asks the user to paste a game as text, hands that text to the Parser's WZebra
 * reader and then repaints the Gui so the parsed result is drawn.
 */
package actions;

import client.Gui;
import client.Parser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

public class AddWZebraGame extends AbstractAction implements ActionListener {

	private Parser parser;
	private Gui gui;
	
	public AddWZebraGame(Gui newGui, Parser newParser) {
		super("add WZebra game");
		parser = newParser;
		gui = newGui;
	}

	public void actionPerformed(ActionEvent e) 
	{
		// showInputDialog returns null when the dialog is cancelled, and that null is passed to
		// the parser unchanged.
		String line = JOptionPane.showInputDialog("Paste Game");
		parser.parseWZebraGame(line);
		gui.repaint();
	}
}
