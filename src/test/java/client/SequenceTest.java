/*
 * Checks Sequence conversions and turns on lines built by EngineTest. It covers GGF text, a
 * compressed string read back by Parser, Thor bytes, the four starting orientations with
 * normalization, and the byte encoding of moves and passes.
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SequenceTest {

	@Test
	public void aLineIsWrittenInGgfCompressedAndThorForm() {
		Sequence line = EngineTest.played(EngineTest.PASS_LINE).getSequence();
		// B and W mark the sides and PA marks the pass.
		assertEquals("B[C4]W[C3]B[E6]W[B4]B[A4]W[A5]B[B2]W[A3]B[PA]", line.getSequenceGGFString());

		String compressed = line.getCompressedSequenceString();
		// Each move takes one character and the pass takes none, so nine moves give eight
		// characters.
		assertEquals(8, compressed.length());
		Parser parser = new Parser();
		parser.parseCompressedSequence(compressed);
		assertEquals(EngineTest.PASS_LINE, parser.getGame().getSequence().getSequenceString());

		// Thor writes the row as tens and the column as units: C4 is 43.
		byte[] thor = line.convertCompressedToThor(compressed);
		assertEquals(60, thor.length);
		assertEquals(43, thor[0]);
		// The eighth move, A3, is row 3 and column 1, giving 31.
		assertEquals(31, thor[7]);
		// The pass and the unused slots of the 60 are 0.
		assertEquals(0, thor[8]);
	}

	@Test
	public void aLineTurnsToEachOfItsFourStartsAndBack() {
		Sequence line = EngineTest.played("F5D6C3D3C4F4F6F3").getSequence();
		String normalized = line.getNormalizedClone().getSequenceString();
		// Normalizing turns the line so that it starts with D3.
		assertEquals("D3C5F6F5E6E3C3F3", normalized);
		String[] starts = {"D3", "F5", "E6", "C4"};
		for (int direction = 0; direction < 4; direction++) {
			// Directions 0 to 3 give the starts D3, F5, E6 and C4, while the normalized form stays
			// the same.
			line.changeDirection(direction);
			assertEquals(starts[direction], line.getSequence(1, 1));
			assertEquals(8, EngineTest.played(line.getSequenceString()).getSequence().getLength());
			assertEquals(normalized, line.getNormalizedClone().getSequenceString());
		}
		line.changeDirection(1);
		// Direction 1 restores the line as it was played.
		assertEquals("F5D6C3D3C4F4F6F3", line.getSequenceString());

		Sequence passing = EngineTest.played(EngineTest.PASS_LINE).getSequence();
		for (int direction = 0; direction < 4; direction++) {
			passing.changeDirection(direction);
			assertTrue(passing.getMove(9).isPass());
		}
		passing.changeDirection(3);
		// Direction 3 gives back PASS_LINE, with the pass written as 00.
		assertEquals(EngineTest.PASS_LINE + "00", passing.getSequence(1, 9));
	}

	@Test
	public void movesEncodeBothPlayersAndTheirPasses() {
		Move white = new Move(Player.two, 'c', 5);
		// A move packs column × 10 + row, negated for white: C5 gives 35, so -35.
		assertEquals(-35, white.getMove());
		assertEquals('C', white.getCol());
		assertEquals(3, white.getColInt());
		assertEquals(5, white.getRow());
		assertEquals(Player.two, white.getPlayer());
		assertEquals(SquareStatus.white, white.getSquareStatus());
		assertEquals(new Move(Player.one, 3, 5).getMove(), new Move(Player.one, 'C', 5).getMove());
		// -81 reads back as white at column 8, row 1.
		assertEquals(Player.two, new Move((byte) -81).getPlayer());
		assertEquals(8, new Move((byte) -81).getColInt());

		Move blackPass = new Move(Player.one, 0, 0);
		// A column of 0 or the character '0' makes a pass; white's pass is stored as 127.
		Move whitePass = new Move(Player.two, '0', 0);
		assertTrue(blackPass.isPass() && whitePass.isPass());
		assertEquals(Player.one, blackPass.getPlayer());
		assertEquals(Player.two, whitePass.getPlayer());
		assertEquals(127, whitePass.getMove());
		assertEquals('0', whitePass.getCol());
		assertEquals(0, whitePass.getRow());
	}
}
