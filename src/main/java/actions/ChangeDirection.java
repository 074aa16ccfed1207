/*
 * Icon-only Swing action that calls RightPanel.changeDirection with a fixed value chosen when the
 * action is built.
 */
package actions;

import client.RightPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class ChangeDirection extends AbstractAction implements ActionListener {

	private RightPanel rightPanel;
	/**
	 * This value is fixed at construction and passed as is on every click, so each direction value
	 * needs its own instance.
	 */
	private int direction;
	
	public ChangeDirection(ImageIcon icon, RightPanel rightPanel, int direction) {
		super("", icon);
		this.rightPanel = rightPanel;
		this.direction = direction;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		rightPanel.changeDirection(direction);
	}

	
	
}
