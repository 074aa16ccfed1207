/*
 * Shows a 400 by 300 window holding a read-only HTML pane of program credits and links, using the
 * window icon of the theme held by the given Gui. Activating a link hands its URL to the platform
 * browser through Desktop. If Desktop or its browse action is unavailable, or opening fails, the
 * reason goes to standard error and nothing else happens.
 */
package client;

import java.awt.Desktop;
import java.net.URI;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * This editor pane will display information about this program. 
 */
public class AboutMessage extends JFrame {
	
	private JEditorPane editorPane;
	
	public AboutMessage(Gui gui) {
		editorPane=new JEditorPane();
		// The content type must be set before setText, otherwise the markup would be shown as
		// plain text instead of rendered HTML.
		editorPane.setContentType("text/html");
		// A JEditorPane only reports hyperlink events while it is not editable, so this is what
		// makes the links clickable.
		editorPane.setEditable(false);
		setSize(400, 300);
		setIconImage(gui.getTheme().getWindowsIcon());
		editorPane.setText("<html><div align=\"center\"><h2>XOT v1.0 - Zedkin's Othello Tool </h2><br/>by <b>Alex Sample</b> (c) 2010<br/><a href=\"http://xot.example\">http://xot.example</a><br/><br/>8-Move-Opening lists created by <br/> <b>Sam Roe</b> (<a href=\"http://lists.example\">lists.example</a>) and <b>Alex Sample</b><br/>The lists contain random positions <br/>that have been evaluated +-2 (large) and +-1 (small)<br/>on <a href=\"http://edax.example\">Edax</a> and <a href=\"http://ntest.example/\">Ntest</a> at Level 16 and 20 each.</div></html>");
		editorPane.addHyperlinkListener(new HyperlinkListener()
        {
            @Override
			public void hyperlinkUpdate(HyperlinkEvent e)
            {
                // Hover events (ENTERED, EXITED) arrive here too; only a click on a link,
                // ACTIVATED, opens it.
                if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
                {
                    System.out.println("clicked on link : "+e.getURL());
                    if (!Desktop.isDesktopSupported()) {
                        System.err.println("Desktop is not supported, install latest Java version.");
                        return;
                    }
                    Desktop desktop = Desktop.getDesktop();
                    if (!desktop.isSupported(Desktop.Action.BROWSE)) {
                        System.err.println("Desktop doesn't support the browse action.");
                        return;
                     }
                    try {
                    	// Desktop.browse takes a URI, so the URL is reparsed; a malformed URI or a
                    	// browser failure lands in the catch below.
                    	URI uri = new URI(e.getURL().toString());
                    	desktop.browse(uri);
                    } catch (Exception ex) {
                    	System.err.println(ex.getMessage());
                    }
                    
                }
            }
        });
		getContentPane().add(editorPane);
	}
}
