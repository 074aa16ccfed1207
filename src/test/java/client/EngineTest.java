/*
 * Checks the OthelloGame engine without a window: the string-array interface that keeps two games
 * in step, stepping through history across a pass, scoring, a non-square board, flips in every
 * direction, refused moves and TestClass's console drawing. newGame and played build positions
 * from the standard start. Together with PASS_POSITION and PASS_LINE they are shared by the board,
 * panel and sequence tests. Squares from getBoard() are indexed [column - 1][row - 1].
 */
package client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class EngineTest {

	/**
	 * Black to move. A1 takes white's only disc on row 1; white's last disc H7 then has no empty
	 * square beyond a black run, so white has to pass, while black can still take it from H8.
	 */
	static final String[] PASS_POSITION = {"   A B C D E F G H",
			" 1 - o x - - - - x",
			" 2 - - - - - - - x",
			" 3 - - - - - - - x",
			" 4 - - - - - - - x",
			" 5 - - - - - - - x",
			" 6 - - - - - - - x",
			" 7 - - - - - - - o",
			" 8 - - - - - - - -"};

	/** A line from the start whose last move leaves black without a move: black passes. */
	static final String PASS_LINE = "C4C3E6B4A4A5B2A3";

	/**
	 * GameInit(8, 8, null) sets up the standard 8-by-8 start with black to move.
	 */
	static OthelloGame newGame() {
		OthelloGame game = new OthelloGame(false);
		game.GameInit(8, 8, null);
		return game;
	}

	/**
	 * makeMoves takes a compact line such as "F5D6C3"; for PASS_LINE the forced pass is added as
	 * move 9 after the eight written moves.
	 */
	static OthelloGame played(String line) {
		OthelloGame game = newGame();
		game.makeMoves(line);
		return game;
	}

	@Test
	public void theTextInterfaceKeepsTwoGamesInStep() {
		OthelloGame first = newGame();
		// Column and row are passed as 1-based strings, so "6", "5" is F5. The result holds five
		// leading fields and then, from index 5, the header and the eight board rows, so row 5
		// sits at index 10.
		String[] result = first.makeMove("player1", "6", "5");
		assertEquals(Arrays.asList("", "1", "player2", "running", "null"), Arrays.asList(result).subList(0, 5));
		assertEquals(" 5 - - - x x x - - ", result[10]);

		OthelloGame second = newGame();
		// Indices 5 to 13 are the header and the board rows, which setBoard reads back, so the
		// second game ends with the same board text.
		second.setBoard(Arrays.copyOfRange(result, 5, 14));
		assertEquals(Arrays.asList(result).subList(5, 14), Arrays.asList(second.getCurrentResult()).subList(5, 14));
		// Legality comes back as "1" or "0": white can answer at F6 but not at A1.
		assertEquals("1", first.isLegalMove("player2", "6", "6"));
		assertEquals("0", first.isLegalMove("player2", "1", "1"));

		second.setBoard(PASS_POSITION);
		// Before black's A1 white still has a move; afterwards the first field carries the pass
		// message and white has none.
		assertEquals("1", second.hasLegalMove("player2"));
		assertEquals("You have to pass!", second.makeMove("player1", "1", "1")[0]);
		assertEquals("0", second.hasLegalMove("player2"));
	}

	@Test
	public void historyStepsBackOverAPassAndReplaysItsDefault() {
		OthelloGame game = played(PASS_LINE);
		assertTrue(game.getSequence().getMove(9).isPass());
		assertEquals(Player.two, game.getTurn());

		// The pass goes back with the move that forced it.
		game.stepBack();
		// The pass and the move that forced it go back together, from 9 to 7 rather than to 8.
		assertEquals(7, game.getCurrentMove());
		// Each move takes two characters, so the first 14 characters are the first seven moves.
		assertTrue(game.positionEqualsCurrentPosition(played(PASS_LINE.substring(0, 14)).getBoard()));
		game.stepForwardToEnd();
		assertEquals(9, game.getCurrentMove());

		// While setDefault is in force, setPosition shows move 3, and resetDefault returns the
		// game to move 9 and its position.
		game.setDefault();
		game.setPosition(game.getSequence(), 3);
		assertTrue(game.positionEqualsCurrentPosition(played("C4C3E6").getBoard()));
		game.resetDefault();
		assertEquals(9, game.getCurrentMove());
		assertTrue(game.positionEqualsCurrentPosition(played(PASS_LINE).getBoard()));

		OthelloGame other = newGame();
		// A cloned sequence set on a fresh game is replayed to its end, pass included.
		other.setSequence(game.getSequence().getClone());
		assertEquals(9, other.getCurrentMove());
		assertTrue(other.positionEqualsCurrentPosition(game.getBoard()));
	}

	@Test
	public void scoringGivesTheEmptiesToTheSideWithMoreDiscs() {
		OthelloGame game = newGame();
		assertEquals(4, game.getAllLegalMoves().size());
		assertEquals("Winner: draw   Reason: standard   Score: 2 - 2", game.countGameResult(GameEndReason.standard).getResultString());
		assertEquals(60, game.countGameResultBlack());

		game.makeMoves("F5");
		assertEquals(59, game.getEmpties());
		// After F5 black has 4 discs and white 1. The 59 empties go to black, so 4 + 59 = 63
		// against 1, a margin of 62 that white sees as -62.
		assertEquals("Winner: one   Reason: standard   Score: 63 - 1", game.countGameResult(GameEndReason.standard).getResultString());
		assertEquals(62, game.countGameResultBlack());
		assertEquals(-62, game.countGameResultWhite());

		game.setBoard(new String[] {"   A B C D E F G H",
				" 1 o o x - - - - -",
				" 2 - - - - - - - -",
				" 3 - - - - - - - -",
				" 4 - - - - - - - -",
				" 5 - - - - - - - -",
				" 6 - - - - - - - -",
				" 7 - - - - - - - -",
				" 8 - - - - - - - -"});
		// Two white discs stand against one black, so the 61 empties go to white, giving 1 - 63
		// and a black margin of -62.
		assertEquals("Winner: two   Reason: standard   Score: 1 - 63", game.countGameResult(GameEndReason.standard).getResultString());
		assertEquals(-62, game.countGameResultBlack());
	}

	@Test
	public void aWiderBoardStartsWithItsCentreFourAndPlays() {
		OthelloGame game = new OthelloGame(false);
		// Ten by eight is 80 squares less the four centre discs, 76 empties, and black has four
		// moves as on the standard board.
		game.GameInit(10, 8, null);
		assertEquals(76, game.getEmpties());
		assertEquals(4, game.getAllLegalMoves().size());
		assertTrue(game.makeMove(new Move(Player.one, 'G', 5)).getMoveMade());
		// G5 adds one disc and flips one: 2 + 1 + 1 = 4.
		assertEquals(4, game.getBlackScore());
	}

	@Test
	public void aSerializedPlayerComesBackAsTheSameConstant() throws Exception {
		for (Player player : new Player[] {Player.one, Player.two}) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			new ObjectOutputStream(bytes).writeObject(player);
			// assertSame fails for a copy that is equal but not the same object, so identity
			// comparisons of players still hold after serialization.
			assertSame(player, new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
		}
	}

	@Test
	public void aMoveFlipsInAllEightDirections() {
		OthelloGame game = newGame();
		// D4 is ringed by eight white discs, each backed by a black one, one in each direction.
		game.setBoard(new String[] {"   A B C D E F G H",
				" 1 - - - - - - - -",
				" 2 - x - x - x - -",
				" 3 - - o o o - - -",
				" 4 - x o - o x - -",
				" 5 - - o o o - - -",
				" 6 - x - x - x - -",
				" 7 - - - - - - - -",
				" 8 - - - - - - - -"});
		assertTrue(game.makeMove(new Move(Player.one, 'D', 4)).getMoveMade());
		// The eight black discs, the placed one and eight flipped discs make 17, leaving white
		// none.
		assertEquals(17, game.getBlackScore());
		assertEquals(0, game.getWhiteScore());
	}

	@Test
	public void aPassOrAMoveOutOfTurnIsRefused() {
		OthelloGame game = newGame();
		// (Player.one, 0, 0) is black's pass, refused while black has a legal move.
		assertEquals("you have a legal move", game.makeMove(new Move(Player.one, 0, 0)).getMessage());
		// D6 is a white move on black's turn; refusing it leaves the sequence empty and the turn
		// with black.
		assertFalse(game.makeMove(new Move(Player.two, 'D', 6)).getMoveMade());
		assertEquals(0, game.getSequence().getLength());
		assertEquals(Player.one, game.getTurn());
	}

	@Test
	public void testClassPlaysItsFourteenMovesAndDrawsTheBoardBeforeAndAfter() {
		OthelloGame game = newGame();
		PrintStream out = System.out;
		ByteArrayOutputStream drawn = new ByteArrayOutputStream();
		// TestClass prints its boards to System.out, so the output is captured here and restored
		// in finally, even on failure, so that later output is not swallowed.
		System.setOut(new PrintStream(drawn));
		try {
			new TestClass(game);
		} finally {
			System.setOut(out);
		}
		assertEquals(14, game.getSequence().getLength());
		String text = drawn.toString();
		// Both the starting rows 4 and 5 and the final top rows appear in the captured text.
		assertTrue(text.contains("   4 - - - o x - - - \n   5 - - - x o - - - \n"));
		assertTrue(text.contains("   1 x x o - - - - - \n   2 x x o o - - - - \n   3 x x o o o - - - \n"));
	}
}
