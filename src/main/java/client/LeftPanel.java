/*
 * A small fixed-size panel that holds one test button.
 */
package client;

import javax.swing.JButton;
import javax.swing.JPanel;

public class LeftPanel extends JPanel {
	
	
	public LeftPanel(){
		super();
		this.setSize(30, 200);
		
		JButton testButton = new JButton("Test Button");
		this.add(testButton);
	}

}
