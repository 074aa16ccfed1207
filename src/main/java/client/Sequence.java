package client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * The Sequence is the main logical entity behind the game. Contains the sequence of moves, and also offers
 * possibility to rotate a sequence to arrive at a standard structure.
 */
public class Sequence implements Serializable {

	/**
	 * Stored 0-based; getMove exposes the moves 1-based.
	 */
	private List<Move> sequence;
	private int direction; // -1 if the first move is none of the following, 0 if it starts with

	// d3, 1 if it starts with f5, 2 if it starts with e6, 3 if it starts with c4

	public Sequence() {
		sequence = new ArrayList<Move>();
		direction = 0;
	}

	/*
	 * determine direction of play, which can be inferred from the first move, and add move to sequence
	 */
	public void addMove(Move newMove, OthelloGame game) {
		// if d3 played
		if (sequence.size() == 0) {
			if (newMove.getCol() == 'D' && newMove.getRow() == 3) {
				direction = 0;

				// if f5 played
			} else if (newMove.getCol() == 'F' && newMove.getRow() == 5) {
				direction = 1;

				// if e6 played
			} else if (newMove.getCol() == 'E' && newMove.getRow() == 6) {
				direction = 2;

				// if c4 played
			} else if (newMove.getCol() == 'C' && newMove.getRow() == 4) {
				direction = 3;

				// else, no opening direction
			} else {
				direction = -1;
			}
		}
		sequence.add(newMove);
		game.update();
	}

	/*
	 * same as above, but without call to game.update()
	 */
	void addMove(Move newMove) {
		// if d3 played
		if (sequence.size() == 0) {
			if (newMove.getCol() == 'D' && newMove.getRow() == 3) {
				direction = 0;

				// if f5 played
			} else if (newMove.getCol() == 'F' && newMove.getRow() == 5) {
				direction = 1;

				// if e6 played
			} else if (newMove.getCol() == 'E' && newMove.getRow() == 6) {
				direction = 2;

				// if c4 played
			} else if (newMove.getCol() == 'C' && newMove.getRow() == 4) {
				direction = 3;

				// else, no opening direction
			} else {
				direction = -1;
			}
		}
		sequence.add(newMove);
	}

	public int getLength() {
		return sequence.size();
	}

	// first move is number 1
	public Move getMove(int i) {
		return sequence.get(i - 1);
	}

	// cuts sequence after given number (setting to 4 when sequence length is 2 will have no effect)
	public void cutSequenceAfter(int i) {
		// Removes from the end. An i at or above the length removes nothing, and i = 0 empties the
		// list but keeps the direction.
		for (int j = sequence.size(); j > i; j--) {
			sequence.remove(j - 1);
		}
	}

	public String getSequence(int to) {
		return getSequence(1, to);
	}

	/**
	 * Both bounds are 1-based and inclusive: D3 then C5 gives "D3C5".
	 */
	public String getSequence(int from, int to) {
		StringBuffer buf = new StringBuffer();
		for (int i = from; i <= to; i++) {
			buf.append(this.getMove(i).getCol());
			buf.append(this.getMove(i).getRow());
		}
		return buf.toString();
	}

	public Sequence getClone() {
		Sequence seq = new Sequence();
		for (int i = 0; i < this.getLength(); i++) {
			seq.addMove(sequence.get(i));
		}
		return seq;
	}

	/*
	 * toString, but pass moves are omitted
	 */
	public String getSequenceString() {
		StringBuffer buf = new StringBuffer();
		for (int i = 1; i <= sequence.size(); i++) {
			if (!this.getMove(i).isPass()) {
				buf.append(this.getMove(i).getCol());
				buf.append(this.getMove(i).getRow());
			}
		}
		return buf.toString();
	}

	/*
	 * Saves each move in a single char, by taking column (1=A,2=B,...) as tens and row as unit. Only moves, no passes.
	 */
	public String getCompressedSequenceString() {
		StringBuffer buf = new StringBuffer();
		for (int i = 1; i <= sequence.size(); i++) {
			if (!this.getMove(i).isPass()) {
				buf.append((char) (this.getMove(i).getRow() + this.getMove(i).getColInt() * 10));
			}
		}
		return buf.toString();
	}

	/*
	 * takes a compressed sequence string and returns it as a 60 byte thor sequence, which has the column
	 * (1=A,2=B,...) as units and row as tens; unused entries are 0
	 */
	public byte[] convertCompressedToThor(String compressedSequence) {
		// Codes beyond the 60th are dropped, and shorter input is padded with zero bytes.
		byte[] thorSequence = new byte[60];

		for (int i = 0; i < 60; i++) {
			if (i < compressedSequence.length()) {
				thorSequence[i] = flipColRowByte((byte) compressedSequence.charAt(i));
			} else {
				thorSequence[i] = 0;
			}
		}

		return thorSequence;
	}

	// takes a byte and flips the order of unit and tens by multiplying and then adding, or vice versa
	private byte flipColRowByte(byte move) {
		// 43 splits into row 3 and col 4 and becomes 34.
		int row = move % 10;
		int col = move / 10;

		return (byte) (row * 10 + col);
	}

	/*
	 * the dreadful GGF sequence B/W[co][ro]... and PA for pass
	 */
	public String getSequenceGGFString() {
		StringBuffer buf = new StringBuffer();
		for (int i = 1; i <= sequence.size(); i++) {
			if (this.getMove(i).getPlayer() == Player.one) {
				buf.append("B[");
			} else {
				buf.append("W[");
			}
			if (this.getMove(i).getCol() == '0') {
				buf.append("PA");
			} else {
				buf.append(this.getMove(i).getCol());
				buf.append(this.getMove(i).getRow());
			}
			buf.append("]");
		}
		return buf.toString();
	}

	public int getDirection() {
		return direction;
	}

	/*
	 * rotates the given move corresponding to start and end direction, e.g. d3 becomes f5
	 * (start = 0, end = 1)
	 */
	protected Move rotateMove(Move move, int start, int end) {
		Move newMove = new Move(move.getPlayer(), move.getCol(), move.getRow());

		if (!(start == -1 || end == -1 || move.isPass())) {
			// rotate move as many times as necessary
			for (int i = start % 4; i % 4 != end; i++) {
				int col, row;
				if (i % 2 == 1) {
					col = newMove.getRow();
					row = newMove.getColInt();
				} else {
					col = 9 - newMove.getRow();
					row = 9 - newMove.getColInt();
				}
				newMove = new Move(newMove.getPlayer(), col, row);
			}
		} else {
			return newMove;
		}

		return newMove;
	}

	/*
	 * changes direction, with 0 for d3, 1 for f5, 2 for e6 and 3 for c4, rotating all moves accordingly
	 */
	public void changeDirection(int direction) {
		// From direction -1 the moves stay unrotated, yet the new direction is recorded.
		for (int i = 0; i < sequence.size(); i++) {
			sequence.set(i, rotateMove(sequence.get(i), this.direction, direction));
		}
		this.direction = direction;
	}

	/*
	 * changes a sequence to adapt it to d3 start
	 */
	public Sequence getNormalizedClone() {
		// addMove recomputes the direction from the rotated first move.
		Sequence seq = new Sequence();
		for (int i = 0; i < this.getLength(); i++) {
			seq.addMove(rotateMove(sequence.get(i), direction, 0));
		}
		return seq;
	}
}
