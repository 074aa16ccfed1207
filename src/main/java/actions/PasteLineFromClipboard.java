/*
 * Swing action that reads text from the system clipboard, feeds it to the Parser's WZebra game
 * reader, repaints the Gui and returns keyboard focus to the Board.
 */
package actions;

import client.Board;
import client.Gui;
import client.Parser;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class PasteLineFromClipboard extends AbstractAction implements ActionListener {

	private Parser parser;
	private Gui gui;
	private Board myBoard;
	
	public PasteLineFromClipboard(Gui newGui, Parser newParser,Board newBoard) {
		super("Paste line");
		parser = newParser;
		gui = newGui;
		myBoard = newBoard;
	}

	public PasteLineFromClipboard(Gui newGui, Parser newParser,Board newBoard, ImageIcon icon) {
		super("Paste line", icon);
		parser = newParser;
		gui = newGui;
		myBoard = newBoard;
	}

	public void actionPerformed(ActionEvent e) 
	{
		// The string starts empty, so a failed clipboard read still leaves a non-null string to
		// parse.
		String line = "";
		Clipboard c = Toolkit.getDefaultToolkit().getSystemClipboard();

        // Any exception, such as clipboard contents that are not text or no contents at all, is
        // caught and only reported on standard error.
        try { 
			Transferable   t = c.getContents ( this );
			line = (String) t.getTransferData(DataFlavor.stringFlavor);
		} catch (Exception e1) {System.err.println("clipboard is empty");}
		
		// This step runs even after a failed read, in which case the parser receives the empty
		// string.
		parser.parseWZebraGame(line);
		gui.repaint();
		myBoard.requestFocus();
	}
}
