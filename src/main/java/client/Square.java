/*
 * Holds one board cell: its status, its coordinates as a column letter and a row number, and a
 * highlight flag. placeDisc sets the status for new discs and flipDisc for captures; each reports
 * an invalid request on standard error and leaves the status unchanged. getClone copies
 * coordinates and status but not the highlight.
 */
package client;

public class Square {
	/**
	 * Every square starts empty until a disc is placed.
	 */
	private SquareStatus squareStatus = SquareStatus.empty;
	private int row;
	private char col;
	private boolean isHighlighted = false;

	public void setSquareStatus(SquareStatus newSquareStatus) {
		squareStatus = newSquareStatus;
	}

	public SquareStatus getSquareStatus() {
		return squareStatus;
	}

	public void setCol(char newCol) {
		this.col = newCol;
	}

	public void setCol(int newCol) {
		// Converts a 1-based column number to a letter, so 3 becomes 'C'; getColInt turns 'C' back
		// into 3.
		this.col = (char) (newCol + 'A' - 1);
	}

	public void setRow(int newRow) {
		this.row = newRow;
	}

	public boolean isEmpty() {
		if (squareStatus == SquareStatus.empty) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isHighlighted() {
		return isHighlighted;
	}

	public boolean isBlack() {
		if (squareStatus == SquareStatus.black) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isWhite() {
		if (squareStatus == SquareStatus.white) {
			return true;
		} else {
			return false;
		}
	}

	public int getRow() {
		return row;
	}

	public char getCol() {
		return col;
	}

	public int getColInt() {
		return col - 'A' + 1;
	}

	public void placeDisc(SquareStatus newSquareStatus) {
		// Only black or white is accepted; empty is reported and ignored.
		if (!(newSquareStatus == SquareStatus.black || newSquareStatus == SquareStatus.white)) {
			// TODO exception
			System.err.println("Exception: tried to place a disc that is neither black or white.");
		} else {
			squareStatus = newSquareStatus;
		}
	}

	/**
	 * Swaps black and white; an empty square is reported and stays empty.
	 */
	public void flipDisc() {
		if (squareStatus == SquareStatus.black) {
			squareStatus = SquareStatus.white;
		} else if (squareStatus == SquareStatus.white) {
			squareStatus = SquareStatus.black;
		} else {
			// TODO exception
			System.err.println("Exception: tried to flip an empty square");
		}
	}

	public void highLight() {
		isHighlighted = true;
	}

	public void disableHighLight() {
		isHighlighted = false;
	}
	
	public Square getClone(){
		// A new Square starts empty and unhighlighted, so an empty source needs no status copy.
		Square newSq = new Square();
		newSq.setRow(row);
		newSq.setCol(col);
		if(this.isBlack()){
			newSq.setSquareStatus(SquareStatus.black);
		}else if(this.isWhite()){
			newSq.setSquareStatus(SquareStatus.white);
		}
		// isHighlighted is not cloned
		
		return newSq;
	}
}
