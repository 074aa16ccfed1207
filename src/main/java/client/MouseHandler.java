package client;

import java.awt.event.MouseAdapter;

import javax.swing.JTable;

/**
 * Receives events from mouse actions
 */
class MouseHandler extends MouseAdapter {

	/**
	 * Table to handle
	 */
	JTable table;

	/**
	 * The gui
	 */
	Gui gui;

 /**
	* Creates a MouseHandler-object
	* @param newTable table which will receive an eventlistener
	* @param newGui controllers gui
	*/
	public MouseHandler(JTable newTable, Gui newGui) {
		// No mouse methods are overridden, so every event falls to MouseAdapter's empty defaults.
		table = newTable;
		gui = newGui;
	}//end constructor

}//end class MouseHandler
