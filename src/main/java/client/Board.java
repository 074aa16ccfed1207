/*
 * Draws an Othello position, held as Square objects indexed [column][row], over the theme's frame
 * image, and maps mouse positions back to 1-based column and row numbers. The unscaled geometry
 * depends only on the theme's board size s: a frame of 10s, grid lines of s and squares of 20s,
 * 189s pixels in all. Painting and hit tests multiply this by scale, which setNewBoardSize chooses
 * together with s. A left click outside setup mode sets selCol and selRow and fires a "move"
 * event, while in setup mode BoardSetupThread calls makeDiscAtMousePosition instead.
 */
package client;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JPanel;

public class Board extends JPanel implements Serializable {
	private Square[][] board;
	private int cols;
	private int rows;
	public int selRow; //latest selected row
	public int selCol; //latest selected col
	/**
	 * Copy-on-write list of the listeners that firePropertyChange notifies; transient, so it is
	 * null after deserialization until a listener is added.
	 */
	private transient Vector propertyChangeListeners;
	private Theme theme;
	private boolean highlightMyOptions;
	private boolean highlightOppOptions;
	private OthelloGame myGame;
	private boolean setupBoardMode;
	private Gui gui;
	/**
	 * Factor applied to every unscaled pixel size when painting and reading clicks; 1.0 until
	 * setNewBoardSize computes it.
	 */
	public double scale;

	public Board(Square[][] newBoard, int newCols, int newRows, Theme newTheme, Gui gui) {
		cols = newCols;
		rows = newRows;
		board = newBoard;
		theme = newTheme;
		this.gui = gui;

		// Preferred, minimum and maximum size are all pinned to 189*size pixels, so size 2 gives a
		// fixed 378-pixel square that layout managers cannot stretch.
		int size=theme.getBoardSize();
		// two frames, nine grid lines and eight squares
		int dim=size*2*10+9*size+8*size*20;
		setPreferredSize(new Dimension(dim,dim));
		setMinimumSize(new Dimension(dim,dim));
		setMaximumSize(new Dimension(dim,dim));

		setupBoardMode=false;
		scale=1.0;

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Board(Square[][] newBoard, Theme newTheme, Gui gui) {
		board = newBoard;
		// Columns come from the outer array and rows from the first inner array, so the array must
		// be non-empty.
		cols = board.length;
		rows = board[0].length;
		theme = newTheme;
		this.gui = gui;

		int size=theme.getBoardSize();
		int dim=size*2*10+9*size+8*size*20;
		setPreferredSize(new Dimension(dim,dim));
		setMinimumSize(new Dimension(dim,dim));
		setMaximumSize(new Dimension(dim,dim));
		setupBoardMode=false;
		scale=1.0;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void draw(Square[][] newBoard) {
		board = newBoard;
		repaint();
	}

	public void paint(Graphics graphics) {
		super.paint(graphics);
		Graphics2D g2 = (Graphics2D) graphics;
		// The frame image is copied into an off-screen buffer of its own size so discs can be
		// drawn over it before the whole picture is scaled once.
		BufferedImage bufferedImage = new BufferedImage(theme.getFrameIcon().getWidth(null),theme.getFrameIcon().getHeight(null),BufferedImage.TYPE_INT_RGB);
		Graphics biGraphics = bufferedImage.getGraphics();
		biGraphics.drawImage(theme.getFrameIcon(), 0, 0, null);

		int size=theme.getBoardSize();
		double frame=size*10;
		double square=size*20;

		for (int i=0; i < rows; i++) {
			for (int j=0; j < cols; j++) {
				if (board[j][i].isBlack()) {
					// Cell j starts after the frame, the first grid line and j square-plus-line
					// steps: with size 1, column index 2 spans 10+1+2*21 = 53 to 73.
					int dimX1=(int)Math.floor(j*square+frame+size+j*size);
					int dimY1=(int)Math.floor(i*square+frame+size+i*size);
					int dimX2=(int)Math.floor(dimX1+square);
					int dimY2=(int)Math.floor(dimY1+square);
					biGraphics.drawImage(theme.getBlackIcon(),dimX1,dimY1, dimX2, dimY2, 0, 0, size*20, size*20, null);
				} else if (board[j][i].isWhite()) {
					int dimX1=(int)Math.floor(j*square+frame+size+j*size);
					int dimY1=(int)Math.floor(i*square+frame+size+i*size);
					int dimX2=(int)Math.floor(dimX1+square);
					int dimY2=(int)Math.floor(dimY1+square);
					biGraphics.drawImage(theme.getWhiteIcon(),dimX1,dimY1, dimX2, dimY2, 0, 0, size*20, size*20, null);
				}
			}
		}
		// The buffer is scaled as a whole with bicubic interpolation, so frame and discs grow
		// together.
		AffineTransform at = AffineTransform.getScaleInstance(scale, scale);
		AffineTransformOp aop = new AffineTransformOp(at, AffineTransformOp.TYPE_BICUBIC);
		g2.drawImage(bufferedImage,aop,0,0);
	}


	private BufferedImage createResizedCopy(Image originalImage, 
			double scale, 
			boolean preserveAlpha)
	{
		System.out.println("resizing...");
		int imageType = preserveAlpha ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB;
		BufferedImage scaledBI = new BufferedImage((int)Math.round(scale*originalImage.getWidth(null)), (int)Math.round(scale*originalImage.getHeight(null)), imageType);
		Graphics2D g = scaledBI.createGraphics();
		if (preserveAlpha) {
			g.setComposite(AlphaComposite.Src);
		}
		g.drawImage(originalImage, 0, 0, (int)Math.round(scale*originalImage.getWidth(null)), (int)Math.round(scale*originalImage.getHeight(null)), null); 
		g.dispose();
		return scaledBI;
	}

	@Override
	public void repaint() {
		// The guard covers any call made before theme is assigned, such as during the superclass
		// constructor; otherwise the pinned size follows scale, so size 1 at scale 2 gives 378.
		if (theme!=null) {
			int dim=(int)Math.floor(189*theme.getBoardSize()*scale);
			setPreferredSize(new Dimension(dim,dim));
			setMinimumSize(new Dimension(dim,dim));
			setMaximumSize(new Dimension(dim,dim));
		}
		super.repaint();
	}

	public void draw() {
		repaint();
	}

	public int getColForPixel(int pixel) {
		int size=theme.getBoardSize();
		int frame=size*10;
		int square=size*20;
		// The pixel is treated as unscaled: with size 1, pixel 52 gives x=41, and 41/21 truncates
		// to 1, so column 2; results above cols are capped.
		int x=pixel-frame-size;
		int col=(int)((double)x/(square+size))+1;
		if (col>cols) col=cols;
		return col;
	}

	public int getRowForPixel(int pixel) {
		int size=theme.getBoardSize();
		int frame=size*10;
		int square=size*20;
		int y=pixel-frame-size;
		int row=(int)((double)y/(square+size))+1;
		if (row>rows) row=rows;
		return row;
	}


	private void jbInit() throws Exception {
		this.addMouseListener(new Board_this_mouseAdapter(this));
	}

	void this_mouseClicked(MouseEvent e) {
		int size=theme.getBoardSize();
		int frame=size*10;
		int square=size*20;
		int dim=size*2*10+9*size+8*size*20;
		// The frame limits are multiplied by scale before comparing with raw event coordinates, so
		// clicks on the outer frame are ignored.
		if (!(e.getX()<(frame-size)*scale || e.getX()>(dim-frame-size)*scale || e.getY()<(frame-size)*scale || e.getY()>(dim-frame-size)*scale)) {
			int x=(int)(e.getX()-(frame+size)*scale);
			int y=(int)(e.getY()-(frame+size)*scale);
			// With size 1 and scale 1, x=100 after the offset gives column 100/21+1 = 5.
			int col=(int)(x/((square+size)*scale))+1;
			int row=(int)(y/((square+size)*scale))+1;
			this.selCol=col;
			this.selRow=row;
			// The new value "1" only signals that a move was requested at selCol and selRow.
			this.firePropertyChange(new java.beans.PropertyChangeEvent(this, "move", null, "1"));
		}
	}

	//Making the Board Panel Serializeable...
	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.defaultWriteObject();
	}

	private void readObject(ObjectInputStream ois) throws java.lang.ClassNotFoundException, java.io.IOException {
		ois.defaultReadObject();
	}

	public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
		super.removePropertyChangeListener(l);
		// The Vector is cloned and swapped rather than edited, so a firePropertyChange already
		// looping keeps an unchanged copy.
		if (propertyChangeListeners != null && propertyChangeListeners.contains(l)) {
			Vector v = (Vector)propertyChangeListeners.clone();
			v.removeElement(l);
			propertyChangeListeners = v;
		}
	}

	public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
		super.addPropertyChangeListener(l);
		// Duplicates are kept out of the local list, but the superclass registration happens
		// regardless.
		Vector v = propertyChangeListeners == null ? new Vector(2) : (Vector)propertyChangeListeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			propertyChangeListeners = v;
		}
	}

	protected void firePropertyChange(PropertyChangeEvent e) {
		if (propertyChangeListeners != null) {
			Vector listeners = propertyChangeListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((PropertyChangeListener)listeners.elementAt(i)).propertyChange(e);
			}
		}
	}

	public void changeSetupBoardMode() {
		// Board_this_mouseAdapter ignores left clicks while this flag is set.
		setupBoardMode=!setupBoardMode;
		repaint();
	}

	public boolean isSetupBoardMode() {
		return setupBoardMode;
	}

	public void makeDiscAtMousePosition(SquareStatus status) {
		int size=theme.getBoardSize();
		int frame=size*10;
		int square=size*20;

		Point mousePosition=this.getMousePosition();
		// getMousePosition is null when the pointer is outside the panel, and then nothing
		// changes.
		if (mousePosition!=null) {
			// The mouse works in scaled pixels, the bounds and cells below in unscaled ones.
			int x=(int)(mousePosition.x/scale);
			int y=(int)(mousePosition.y/scale);
			int dim=size*2*10+9*size+8*size*20;
			if (!(x<(frame-size) || x>(dim-frame-size) || y<(frame-size) || y>(dim-frame-size))) {
				x=x-frame-size;
				y=y-frame-size;
				int col=(int)((double)x/(square+size))+1;
				int row=(int)((double)y/(square+size))+1;
				this.selCol=col;
				this.selRow=row;
				// selCol and selRow are 1-based, so one is subtracted to index the array.
				this.board[col-1][row-1].setSquareStatus(status);
				this.repaint();
			}
		}
	}

	public void setNewBoardSize(Dimension boardSize) {
		theme.setBoardSizeAccordingToMaxSize(boardSize);
		// The smaller ratio keeps the board square and inside the area: 400 by 300 with size 1
		// gives scale 300/189, about 1.59.
		scale=Math.min((double)boardSize.width/(189*theme.getBoardSize()), (double)boardSize.height/(189*theme.getBoardSize()));
		paint(getGraphics());

		setSize(boardSize);
		setPreferredSize(boardSize);
		repaint();
	}
}
