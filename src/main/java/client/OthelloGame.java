package client;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;

/**
 * This is the main Class of the Othello game.
 *
 * It has all parameters of the game (positon, history, history index, default position, default history, default history index, isGuiGame?)
 * It implements the basic game logic like make a move and seek a move.
 *
 */
public class OthelloGame
{
	private Square board[][];
	private int cols;
	private int rows;
	private Player turn;
	private Sequence currentGame;
	/**
	 * Counts the moves of currentGame applied to the board, passes included. 0 is the start
	 * position.
	 */
	private int currentMove   =0;
	private Gui gui;
	private Square defaultBoard[][];
	private Player defaultTurn;
	private int defaultMoveNumber;
	private Sequence defaultSequence;
	private int defaultMove;
	private boolean isGuiGame;


	/**
	 * This is the constructor of a OthelloGame object.
	 *
	 * Note: call only once for a game object and then use setNewGame() for a new game
	 * @param isGuiGame This tells the othelloGame if it is hooked to a GUI
	 */
	public OthelloGame(boolean isGuiGame)
	{
		this.isGuiGame = isGuiGame;
	}

	/**
	 * Call this init ONLY IF you create a new OthelloGame Object
	 *
	 * Otherwise use setNewGame()
	 *
	 * @param newCols The number of columns of the board
	 * @param newRows The number of rows of the board
	 * @param newGui The GUI to which the main game is hooked
	 */
	public void GameInit(int newCols,int newRows,Gui newGui)
	{
		this.cols = newCols;
		this.rows = newRows;
		gui = newGui;
		board = new Square[cols][rows];


		for (int i=0;i<cols;i++)
		{
			for (int j=0;j<rows;j++)
			{
				board[i][j] = new Square();
				// Squares carry 1-based coordinates while the array is 0-based, so board[c-1][r-1]
				// holds column c, row r.
				board[i][j].setCol(i+1);
				board[i][j].setRow(j+1);
			}
		}

		// Order matters. The board must exist before the start setup, and the default board is
		// copied from it afterwards. setDefaultBoard calls the GUI in GUI games, so newGui must be
		// set first.
		setStandardStart();
		defaultTurn = Player.one;
	    setDefaultBoard();
	    currentGame = new Sequence();
	}

	/**
	 * Same as GameInit but inputs are are String rather than int.
	 *
	 * It is a wrapper for GameInit(int,int,gui).
	 */
	public void GameInit(String newCols,String newRows,Gui newGui)
	{
		GameInit(Integer.parseInt(newCols),Integer.parseInt(newRows),newGui);
	}

	/**
	 * Sets the standard start position
	 *
	 * This call is only valid if you have set
	 * the initial board size.
	 */
	public void setStandardStart()
	{
		currentMove = 0;
		currentGame = new Sequence();
		turn = Player.one;

		for (int i=0;i<cols;i++)
		{
     		for (int j=0;j<rows;j++)
     		{
     			board[i][j].setSquareStatus(SquareStatus.empty);
     		}
		}

		// These are the centre four discs, 0-based. For 8x8, white goes on [3][3] and [4][4],
		// black on [3][4] and [4][3]. This needs at least 2 columns and 2 rows.
		int col1 = cols/2-1;
		int col2 = cols/2;
		int row1 = rows/2-1;
		int row2 = rows/2;
		board[col1][row1].setSquareStatus(SquareStatus.white);
    	board[col1][row2].setSquareStatus(SquareStatus.black);
    	board[col2][row1].setSquareStatus(SquareStatus.black);
    	board[col2][row2].setSquareStatus(SquareStatus.white);
	}

	/**
	 * Send the game to its initial game position
	 *
	 * This position is set with setDefaultBoard()
	 */
	public void setStartPosition()
	{
		if (defaultTurn== Player.one)
 	    {
 	      turn = Player.one;
 	    }else
 	    {
 	      turn = Player.two;
 	    }
		currentMove = 0;

     	for (int i=0;i<board.length;i++)
     	{
     		for (int j=0;j<board[0].length;j++)
     		{
     			// Squares are replaced by clones, so the default board is never shared with the
     			// live board. Square objects obtained earlier through getBoard are detached from
     			// the game after this. The move sequence is kept for replaying.
     			board[i][j] = defaultBoard[i][j].getClone();
     		}
     	}
	}

	/**
	 * Searches the next occupied square from another square and a SquareStatus in a direction.
	 *
	 * @param sq The source square
	 * @param dir  A Direction in which the next square is searched
	 * @param squareStatus - The SquareStatus of the source square
	 * @return The first occupied square with the same SquareStatus in the direction dir from the source square. But the source square if it does not exist.
	 */
	public Square getNextSquare(Square sq,Direction dir,SquareStatus squareStatus)
	{
		Square next = getNeighbor(sq,dir);

		if (squareStatus == SquareStatus.black)
		{
			// Walk over opponent discs. The second test stops at the edge, where getNeighbor
			// returns the same square.
			while (next.isWhite() && getNeighbor(next,dir) != next)
			{
				next = getNeighbor(next,dir);
			}
			// The run must end in an own disc. If the direct neighbor already has the own colour,
			// it is returned with no discs in between, and isLegalMove filters that case out.
			if (next.isBlack())
			{
				return next;
			} else
			{
				return sq;
			}
		} else
		{
			if (squareStatus == SquareStatus.white)
			{
				while (next.isBlack() && getNeighbor(next,dir) != next)
				{
					next = getNeighbor(next,dir);
				}
				if (next.isWhite())
				{
					return next;
				} else
				{
					return sq;
				}
			} else
			{
				// An empty status has no opponent to walk over. Returning sq means no direction is
				// ever legal or flipped for it.
				System.err.println("Exception: getNextSquare with a SquareStatus.empty");
				return sq;
			}
		}
	}

	/**
	 * Searches the next square from another square in a direction.
	 *
	 * @param sq The source square
	 * @param dir A Direction in which the next square is searched
	 * @return The square next to the source square in the direction. But the source square if it does not exist.
	 */
	public Square getNeighbor(Square sq,Direction dir)
	{
		int col = sq.getColInt();
		int row = sq.getRow();

		// An unknown direction leaves col and row unchanged, so the board square at sq's own
		// position is returned.
		if      (dir==Direction.N)  {row--;}
		else if (dir==Direction.NE) {col++;row--;}
		else if (dir==Direction.E)  {col++;}
		else if (dir==Direction.SE) {col++;row++;}
		else if (dir== Direction.S) {row++;}
		else if (dir==Direction.SW) {col--;row++;}
		else if (dir==Direction.W)  {col--;}
		else if (dir==Direction.NW) {col--;row--;}
		else
		{
			System.err.println("Invalid direction");
		}

		// Off the board the source square itself is returned. Callers detect the edge by comparing
		// the result with the square they passed in, by reference. Example: column 1 moving W
		// gives col 0, so sq comes back.
		if (col>cols || col<1 || row>rows || row<1)
		{
			return sq;
		} else
		{
			col--;
			row--;
			return board[col][row];
		}
	}

	/**
	 * Checks if the move is a legal move.
	 *
	 * Note: it does not check turn.
	 * @param move The Move which will be checked
	 * @return True if move is legal, false if not
	 */
	public boolean isLegalMove(Move move)
	{
		boolean isLegal = false;

		SquareStatus squareStatus = move.getSquareStatus();
		int row = move.getRow();
		int col = move.getColInt();
		// Move coordinates are 1-based and must lie on the board. A pass at (0,0) would index -1,
		// so passes are handled before this is called.
		Square sq = board[col-1][row-1];

		Square next = new Square();
		Square neighbor = new Square();

		if (! sq.isEmpty())
		{
			isLegal = false;
			return isLegal;
		}

		for (int i=0;i<Direction.directions.length;i++)
		{
			next = getNextSquare(sq,Direction.directions[i],squareStatus);
			if (next != sq)
			{
				neighbor = getNeighbor(sq,Direction.directions[i]);
				// A result equal to the direct neighbor means no opponent disc lies between, so
				// that direction flips nothing. All eight directions are checked with no early
				// exit.
				if (neighbor != next)
				{
					isLegal = true;
				}
			}
		}
		return isLegal;
	}

	/**
	 * Wrapper for isLegalMove(Move);
	 *
	 * @return "1" if move is legal, a "0" if not.
	 */
	public String isLegalMove(String newPlayer,String newCol,String newRow)
	{
		String isLegal = "0";
		// Any string other than player1 or player2 falls back to player one.
		Player player = Player.one;
		if (newPlayer.equals("player1"))
		{
			player = Player.one;
		} else
		{
			if (newPlayer.equals("player2"))
			{
				player = Player.two;
			} else
			{
				System.err.println("Execption: wrong player. should be player1 or player2. its taken as if it was player1.");
			}
		}
		// A non-numeric column or row throws NumberFormatException.
		Move move = new Move(player,Integer.parseInt(newCol),Integer.parseInt(newRow));

		if (isLegalMove(move))
		{
			isLegal= "1";
		} else
		{
			isLegal="0";
		}
		return isLegal;
	}

	/**
	 * Checks if a given player can make a legal move.
	 * @param player The player to be checked
	 * @return True if there is at least one legal move. False if not.
	 */
	public boolean hasLegalMove(Player player)
	{
		for (int i=0;i<cols;i++)
		{
			for (int j=0;j<rows;j++)
			{
				if (board[i][j].isEmpty())
				{
					// Only empty squares are tried, and the first legal move ends the scan.
					Move legalMove = new Move(player,i+1,j+1);
					if (isLegalMove(legalMove))
					{
						return true;
					}
				}
			}
		}
	  	return false;
	}

	/**
	 * Wrapper for hasLegalMove(Player);
	 *
	 * @return "1" if there is a legal move, a "0" if not.
	 */
	public String hasLegalMove(String newPlayer)
	{
		Player player = Player.one;
		if (newPlayer.equals("player1"))
		{
			player = Player.one;
		} else
		{
			if (newPlayer.equals("player2"))
			{
				player = Player.two;
			} else
			{
				System.err.println("Execption: wrong player. should be player1 or player2. its taken as if it was player1.");
			}
		}
		String hasMove;

		if (hasLegalMove(player))
		{
			hasMove = "1";
		}
		else
		{
			hasMove = "0";
		}
		return hasMove;
	}

	/**
	 * Searches for all legal moves for the present turn-player. No sorting is done.
	 * @return An ArrayList of Moves.
	 */
	public ArrayList getAllLegalMoves()
	{
		ArrayList list = new ArrayList();
		Move move = null;

		for (int i=1;i<=cols;i++)
		{
			for (int j=1;j<=rows;j++)
			{
				// Moves are built for the current turn, so the list only holds for the player to
				// move.
				move = new Move(turn,i,j);
				if (isLegalMove(move))
				{
					list.add(move);
				}
			}
		}
		return list;
	}

	/**
	 * Makes legal move.
	 *
	 * Note: If a player does not have a legal move from his position, he is forced
	 * to choose pass. This function implements that rule.
	 *
	 * @param move The move to be made.
	 * @return The MadeMoveResult generated.
	 */
	public MadeMoveResult makeMove(Move move)
	{
		Player nextTurn;
		if (turn==Player.one)
		{
			nextTurn= Player.two;
		} else
		{
			nextTurn= Player.one;
		}
		MadeMoveResult madeMoveResult;

		// A move for the wrong player is rejected and leaves board, turn and history unchanged.
		if (move.getPlayer()!= turn)
		{
			System.out.println("wrong turn  "+(move.getCol()+" "+move.getRow()+"   blackPlayer? "+(move.getPlayer()== Player.one)));
			madeMoveResult = new MadeMoveResult(board,false,turn);
		} else
		{
			if (move.isPass())
			{
				// A pass is only accepted when the mover has no legal move. Otherwise nothing
				// changes.
				if (hasLegalMove(turn))
				{
					madeMoveResult = new MadeMoveResult(board,false,turn,"you have a legal move");
				} else
				{
					// add pass move to sequence
					if (currentGame.getLength()== currentMove)
					{
						// A pass is only appended at the end of history. In the middle of history,
						// the stored move at that point is stepped over as it is.
						currentGame.addMove(move);
					}
					currentMove++;

					turn = nextTurn;
					madeMoveResult = new MadeMoveResult(board,true,nextTurn,"you passed");
				}
			} else
			{
				if (isLegalMove(move))
				{
					// if the new move is not consistent with the next move in history: cut off the mismatched moves and then add the new move.
					if (currentGame.getLength()== currentMove)
					{
						currentGame.addMove(move);
					} else if (currentGame.getMove(currentMove+1) != move)
					{
						currentGame.cutSequenceAfter(currentMove);
						currentGame.addMove(move);
					}
					currentMove++;
					SquareStatus squareStatus = move.getSquareStatus();
					int row = move.getRow();
					int col = move.getColInt();
					Square sq = board[col-1][row-1];

					Square next = new Square();
					Square neighbor = new Square();

					// Rays from sq in different directions never share squares, so flipping one
					// direction does not change the scan of the next.
					sq.placeDisc(squareStatus);

					for (int i=0;i<Direction.directions.length;i++)
					{
						next = getNextSquare(sq,Direction.directions[i],squareStatus);
						if (next != sq)
						{
							neighbor = getNeighbor(sq,Direction.directions[i]);
							// Flip every disc strictly between sq and the closing own disc.
							while (neighbor != next)
							{
								neighbor.flipDisc();
								neighbor = getNeighbor(neighbor,Direction.directions[i]);
							}
						}
					}
					// Turn order after a move: the opponent moves if able. Otherwise, if the mover
					// still can, the opponent is made to pass. If neither can, the game ends and
					// turn is left unchanged.
					if (hasLegalMove(nextTurn))
					{
						turn = nextTurn;
						madeMoveResult = new MadeMoveResult(board,true,nextTurn);
					} else
					{
						if (hasLegalMove(turn))
						{
							turn = nextTurn;
							madeMoveResult = new MadeMoveResult(board,true,nextTurn,"You have to pass!");
							Move pass = new Move(nextTurn,0,0);
							// This recursive pass is recorded in the sequence and hands the turn
							// back to the mover. The result returned is the one built above, not
							// the pass's result.
							makeMove(pass);
						}
						else
						{
							madeMoveResult = new MadeMoveResult(board,true,turn,GameStatus.ended,countGameResult(GameEndReason.standard));
						}
					}
				} else
				{
					madeMoveResult = new MadeMoveResult(board,false,turn,"Illegal Move");
				}
			}
		}
		// The GUI is only told about accepted moves, and only in GUI games, where gui must be set.
		if (madeMoveResult.getMoveMade() && this.isGuiGame)
		{
			gui.displayMoveHistoryChange(currentGame,currentMove,defaultMoveNumber);
		}
		return madeMoveResult;
	}

	/**
	 * Wrapper for makeMove(Move). Does not deal with exeptions.
	 * @return A String array containing the MadeMoveResult generated.
	 */
	public String[] makeMove(String newPlayer,String newCol,String newRow)
	{
		// Layout: indices 0 to 4 hold message, move made, turn, status and result, and the rows+1
		// board lines follow. For 8 rows the array has 14 entries, with board lines at 5 to 13.
		String[] result = new String[rows+6];
		Player player = Player.one;
		if (newPlayer.equals("player1"))
		{
			player = Player.one;
		} else
		{
			if (newPlayer.equals("player2"))
			{
				player = Player.two;
			} else
			{
				System.err.println("Execption: wrong player. should be player1 or player2. its taken as if it was player1.");
			}
		}
		Move move = new Move(player,Integer.parseInt(newCol),Integer.parseInt(newRow));
		MadeMoveResult madeMoveResult = makeMove(move);
		result[0] = madeMoveResult.getMessage();
		result[1] = madeMoveResult.getMoveMadeString();
		result[2] = madeMoveResult.getTurnString();
		result[3] = madeMoveResult.getGameStatusString();
		result[4] = madeMoveResult.getGameResultString();
		String boardString[] = madeMoveResult.getBoardString();
		for (int i=0;i<rows+1;i++)
		{
			result[i+5] = boardString[i];
		}
		return result;
	}

	/**
	 * Returns the current state of the game in the same format as makeMove(String,String,String).
	 *
	 * This is helpfull to synchronise two games.
	 * @return A String array built from a MadeMoveResult
	 */
	public String[] getCurrentResult()
	{
		String[] result = new String[rows+6];
		MadeMoveResult madeMoveResult = new MadeMoveResult(board,false,turn);
		result[0] = madeMoveResult.getMessage();
		result[1] = madeMoveResult.getMoveMadeString();
		result[2] = madeMoveResult.getTurnString();
		result[3] = madeMoveResult.getGameStatusString();
		result[4] = madeMoveResult.getGameResultString();
		String boardString[] = madeMoveResult.getBoardString();
		for (int i=0;i<rows+1;i++)
		{
			result[i+5] = boardString[i];
		}
		return result;
	}

	/**
	 * This functions counts separately Black's and White's score from the current position.
	 *
	 * This is done according to the end game rules. I.e. the player with the higher score gets all the empty fields.
	 *
	 * @param reason The reason for the game to end
	 * @return A GameResult object
	 */
	public GameResult countGameResult(GameEndReason reason)
	{
		int black = 0,white=0,empty = 0;
		GameWinner winner;

		for (int i=0;i<cols;i++)
		{
			for (int j=0;j<rows;j++)
			{
				if (board[i][j].isBlack())
				{
					black++;
				}else if(board[i][j].isWhite())
				{
					white++;
				} else if (board[i][j].isEmpty())
				{
					empty++;
				}
			}
		}
		// Empties go to the side with more discs. On a draw they are counted for nobody. Example:
		// 30 black, 20 white and 14 empty give black 44, white 20.
		if (black<white)
		{
			winner = GameWinner.two;
			white+=empty;
		} else if (black>white)
		{
			winner = GameWinner.one;
			black +=empty;
		} else
		{
			winner = GameWinner.draw;
		}
		return new GameResult(winner,reason,black,white);
	}

	/**
	 * Returns the board.
	 * @return A two dimentional array of Squares.
	 */
	public Square[][] getBoard()
	{
		return board;
	}

	/**
	 * Returns the number of columns of the board.
	 * @return The number of columns.
	 */
	public int getCols()
	{
		return cols;
	}

	/**
	 * Returns the number of rows of the board.
	 * @return The number of rows.
	 */
	public int getRows()
	{
		return rows;
	}

	/**
	 * Returns the turn of the currect position.
	 * @return A Player object.
	 */
	public Player getTurn()
	{
		return turn;
	}

	/**
	 * Sets the board given a String.
	 *
	 * Format: a header line followed by one line per row. The square of column c (1-based)
	 * is the char at index 1+2*c. x is black. o is white. Anything else is empty.
	 *
	 * @param boardString The String containing the configuration of the board given in the format above.
	 */
	public void setBoard(String[] boardString)
	{
		// The size check compares the row count with the lines after the header. On a mismatch the
		// board is left as it was. Turn, history and currentMove are never touched here.
		if (board[0].length == boardString.length-1)
		{
			for (int i=0;i<cols;i++)
			{
				for (int j=0;j<rows;j++)
				{
					// Column c is read at index 1+2*c, so column 1 is at 3 and column 8 at 17.
					// Each line therefore needs at least 2*cols+2 chars.
					if (boardString[j+1].charAt(1+(i+1)*2)=='x')
					{
						board[i][j].setSquareStatus(SquareStatus.black);
					} else
					{
						if (boardString[j+1].charAt(1+(i+1)*2)=='o')
						{
							board[i][j].setSquareStatus(SquareStatus.white);
						} else
						{
							board[i][j].setSquareStatus(SquareStatus.empty);
						}
					}
				}
			}
		} else
		{
			System.err.println("Exception: board[0].length != boardString.length-1");
		}

	}

	/**
	 * Loads a sequence in the game.
	 *
	 * The game is brought back to the initial positon and all moves of the sequence are replayed.
	 */
	public void setSequence(Sequence newSequence)
	{
		// The sequence is installed before replaying, so each replayed Move is the stored object
		// itself and the history is kept rather than cut.
		currentGame = newSequence;
		setStartPosition();
		for (int i=1;i<=currentGame.getLength();i++)
		{
			makeMove(currentGame.getMove(i));
		}
	}

	/**
	 * Returns the current sequence.
	 *
	 * The current sequence is the played sequence within the direction currently displayed.
 	 */
	public Sequence getSequence()
	{
		return currentGame;
	}

	/**
	 * This function brings you the GAME back to move 0 in the sequence.
	 */
	public void stepBackToBegin()
	{
		setStartPosition();
		currentMove = 0;
		if (isGuiGame())
		{
			gui.displayMoveHistoryChange(currentGame,currentMove,defaultMoveNumber);
		}
	}

	/**
	 * This function brings you one move back in the history.
	 *
	 * If the last move is a pass, the pass is stepped back together with the move before it.
	 */
	public void stepBack()
	{
		boolean backedPass = false;
		System.out.println("stepping back");

		if (currentMove>1)
		{

			int newCurrentMove = currentMove -1;
			System.out.println("newCurrentMove "+newCurrentMove+"  "+currentGame.getMove(newCurrentMove).getCol()+currentGame.getMove(newCurrentMove).getRow());
			if (currentGame.getMove(newCurrentMove+1).isPass())
			{
				// Worked example: with currentMove 5 and move 5 a pass, moves 1 to 3 are replayed
				// and the game ends at move 3. The pass and the move that forced it go back
				// together.
				newCurrentMove -=2;
				backedPass = true;
				System.out.println("stepping back 2 moves");
			} else
			{
				System.out.println("stepping back but not pass");
			}

			// setStartPosition resets currentMove to 0, and the replays below advance it again.
			setStartPosition();


			for (int i=1;i<=newCurrentMove;i++)
			{
				makeMove(currentGame.getMove(i));
			}
			if (backedPass)
			{
				makeMove(currentGame.getMove(newCurrentMove+1));
			}


		} else
		{
			if (currentMove==1)
			{
				// At move 1 only the start position is restored. At move 0 nothing changes.
				setStartPosition();
			}
		}

	if (isGuiGame())
		{
			gui.displayMoveHistoryChange(currentGame,currentMove,defaultMoveNumber);
		}

	}

	/**
	 * This function bring you one move further in the history.
	 */
	public void stepForward()
	{
		if (currentGame.getLength() != currentMove)
		{
			// Replaying the stored object keeps the rest of the history.
			makeMove(currentGame.getMove(currentMove+1));
		}
	}

	/**
	 * This function takes you to the last move of the current sequence.
	 */
	public void stepForwardToEnd()
	{
		for (int i=currentMove;i<currentGame.getLength();i++)
		{
			makeMove(currentGame.getMove(i+1));
		}
	}


	/**
	 * This function draws the current position in text mode.
	 */
	public void draw()
	{
		char x='A';

		System.out.print("    ");
		for (int i=0;i<cols;i++)
		{
			System.out.print(" "+x);
			x++;
		}
		System.out.println();
		for (int i=0;i<rows;i++)
		{

			// One-digit row labels get an extra space so that two-digit labels line up.
			if (i<9)
			{
				System.out.print("   "+(i+1)+" ");
			} else
			{
				System.out.print("  "+(i+1)+" ");
			}
			for (int j=0;j<cols;j++)
			{
				if (board[j][i].isEmpty())
				{System.out.print("- ");}
				if (board[j][i].isBlack())
				{System.out.print("x ");}
				if (board[j][i].isWhite())
				{System.out.print("o ");}
			} System.out.println("");
		}
	}

	/**
	 * Returns a number indicating the current move in the current sequence.
	 */
	public int getCurrentMove()
	{
		return currentMove;
	}

	/**
	 * Brings you to a specific position in history.
	 *
	 * Note: This message brings the game non reversibly to the specific sequence
	 * specified. This is distinct from setSequence(newSequence).
	 *
	 * @param startSequence A Sequence from which to get the position.
	 * @param startMoveNumber A move number in the sequence from which to set the position.
	 */
	public void setPosition(Sequence startSequence,int startMoveNumber)
	{

		setStartPosition();
		// A move number that is too large is clamped to the sequence length.
		if (startMoveNumber>startSequence.getLength())
		{
			System.err.println("Exception: MoveNumber bigger than length of sequence. MoveNumb := length now.");
			startMoveNumber = startSequence.getLength();
		}
		// Moves come from startSequence but are recorded in currentGame. When the two are
		// different objects, every replayed move is a different reference, so currentGame's tail
		// is cut and replaced by startSequence's moves.
		for (int i=1;i<=startMoveNumber;i++)
		{
			makeMove(startSequence.getMove(i));
		}
	}

	/**
	 * Replays the first num moves of a Sequence.
	 *
	 * This function does nothing to the defaultPosition.
	 *
	 * In some cases you would want to call setStartPosition() before.
	 */
	public void makeMoves(Sequence seq,int num)
	{
		for (int i=1;i<=num;i++)
		{
			makeMove(seq.getMove(i));
		}
	}

	/**
	 * Parses the input string into moves and make them.
	 *
	 * "--" stands for a pass.
	 * If a bad move is passed as input, it is not noticed at all.
	 *
	 * @param line format "A1A2.." uppercase only
	 */
	public void makeMoves(String line)
	{
		// Each token is two chars, so an odd length throws at the last token. The row is one
		// digit, so only rows 1 to 9 can be written. Each move is built for the turn at that
		// moment.
		for (int i=0;i<line.length();i+=2)
		{
			Move move;
			if (line.charAt(i)=='-' && line.charAt(i+1)=='-')
			{
				// pass move
				move = new Move(turn,0,0);
			} else
			{
			move = new Move(turn,line.charAt(i),Integer.parseInt(line.substring(i+1,i+2)));
			}
			makeMove(move);
		}
	}

	/**
	 * this function computes Blacks score assuming empties go in correct colors
	 */
	public int countGameResultBlack()
	{
			int count=0,black = 0,white=0,empty = 0;


			for (int i=0;i<cols;i++)
			{
				for (int j=0;j<rows;j++)
				{
					if (board[i][j].isBlack())
					{
						black++;
					}else if(board[i][j].isWhite())
					{
						white++;
					} else if (board[i][j].isEmpty())
					{
						empty++;
					}
				}
			}
			// This is the margin from black's side, with empties added to the leader. Equal counts
			// add them to black. Example: 20 black, 30 white and 14 empty give -24, while 30, 20
			// and 14 give 24.
			if (black<white)
			{
				count = black-white-empty;

			} else
			{
				count = black-white+empty;
			}
			return count;
	}

	/**
	 * this function computes Whites score assuming empties go in correct colors
	 */
	public int countGameResultWhite()
	{
			// This is the exact negation of black's margin, so on equal disc counts white gets
			// minus the empties.
			return 0-countGameResultBlack();
	}

	/**
	 * Copies the current sequence to the clipboard as string.
	 */
	public void copyLineToClipboard()
	{
		StringSelection ss = new StringSelection(getSequence().getSequence(currentMove));
		// A null owner means no notice is given when the clipboard content is replaced.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
	}

	/**
	 * copies the current position to the clipboard
	 *
	 * format of the string:
	 * board string (row by row, left to right, top to bottom)
	 * followed by one char describing whose turn it is
	 *
	 * Square with black disk = "*". Square with white disk = "O". Empty square = "-".
	 * The char describing color is also "*" (black) or "O" (white).
	 *
	 * There are no line-brakes!
	 *
	 */
	public void copyNtestPostionToClipboard()
	{
		StringBuffer buf = new StringBuffer();
		// For 8x8 the text is 64 square chars plus one turn char, 65 in all.
		for (int i=0;i<rows;i++)
		{
			for (int j=0;j<cols;j++)
			{
				if (board[j][i].isBlack())
				{
					buf.append("*");
				} else if (board[j][i].isWhite())
				{
					buf.append("O");
				}else
				{
					buf.append("-");
				}
			}
		}
		if (turn==Player.one)
		{
			buf.append("*");
		} else
		{
			buf.append("O");
		}
		StringSelection ss = new StringSelection(buf.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
	}

	/**
	 * copies the current position to the clipboard
	 *
	 * format of the string:
	 * board string (row by row, left to right, top to bottom), one line per row
	 *
	 * Square with black disk = "x". Square with white disk = "o". Empty square = "-".
	 *
	 */
	public void copyPostionToClipboard()
	{
		StringBuffer buf = new StringBuffer();
		for (int i=0;i<rows;i++)
		{
			for (int j=0;j<cols;j++)
			{
				if (board[j][i].isBlack())
				{
					buf.append("x");
				} else if (board[j][i].isWhite())
				{
					buf.append("o");
				}else
				{
					buf.append("-");
				}
			}
			buf.append("\n");
		}
		StringSelection ss = new StringSelection(buf.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
	}

	/**
	 * copies the current position to the clipboard
	 * incl employes a frame at top and on the left side
	 *
	 * format of the string:
	 * board string (row by row, left to right, top to bottom), one line per row
	 *
	 * Square with black disk = "x". Square with white disk = "o". Empty square = "-".
	 *
	 */
	public void copyPostionWithFrameToClipboard()
	{
		StringBuffer buf = new StringBuffer();
		// The header letters are fixed at A to H, matching an 8-column board.
		buf.append("  A B C D E F G H\n");
		for (int i=0;i<rows;i++)
		{
			buf.append(i+1);
			for (int j=0;j<cols;j++)
			{
				if (board[j][i].isBlack())
				{
					buf.append(" x");
				} else if (board[j][i].isWhite())
				{
					buf.append(" o");
				}else
				{
					buf.append(" -");
				}
			}
			buf.append("\n");
		}
		StringSelection ss = new StringSelection(buf.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
	}

	/**
	 * returns the number of empty squares
	 * @return the number of empty squares
	 */
	public int getEmpties()
	{
		int empties = 0;
		for (int i=0;i<cols;i++)
		{
			for (int j=0;j<rows;j++)
			{
				if (board[i][j].isEmpty())
				{
					empties++;
				}
			}
		}
		return empties;
	}

	/**
	 * Counts a player's score from the current position.
	 *
	 * Returns the total number of a player's discs present.
	 *
	 * @return The black's score
	 */
	public int getBlackScore()
	{
		int black = 0;

		for (int i=0;i<cols;i++)
		{
			for (int j=0;j<rows;j++)
			{
				if (board[i][j].isBlack())
				{
					black++;
				}
			}
		}
		return black;
	}


	/**
	 * returns white's score
	 * @return The white's score
	 */
	public int getWhiteScore()
	{
		int white = 0;

		for (int i=0;i<cols;i++)
		{
			for (int j=0;j<rows;j++)
			{
				if (board[i][j].isWhite())
				{
					white++;
				}
			}
		}
		return white;
	}
	/**
	 * Defines the default position and default move number.
	 *
	 * This method should be called any time the currentpositon was changed
	 * only by moving forward (most of the times)
	 */
	public void setDefault()
	{
		// This is a clone, so later moves and cuts on currentGame do not alter the stored default.
		defaultSequence = currentGame.getClone();
		defaultMove = currentMove;
	}

	/**
	 * replays the default position
	 */
	public void resetDefault()
	{
		// This is cloned again so the stored default survives repeated resets.
		currentGame = defaultSequence.getClone();
		currentMove = defaultMove;
		setPosition(currentGame,currentMove);
	}

	public Square[][] getBoardClone(Square[][] in)
  	{
    	Square[][] out = new Square[in.length][in[0].length];
    	for (int i=0;i<in.length;i++)
    	{
      		for (int j=0;j<in[0].length;j++)
      		{
        		out[i][j] = in[i][j].getClone();
      		}
    	}
    	return out;
  	}
/**
 * Tells the game who is the one to move.
 *
 * This just sets the turn. It does not check for legal moves etc.
 * This overides the turn from the initial position
 *
 * @param defTurn The player with the turn.
 */
public void setDefaultTurn(Player defTurn)
{
   // Any player other than one is treated as two. The live turn is set too, so the change takes
   // effect now and again after each return to the start position.
   if (defTurn== Player.one)
   {
      defaultTurn = Player.one;
   } else
   {
     defaultTurn = Player.two;
   }
   if (defTurn== Player.one)
   {
      turn = Player.one;
   }else
   {
     turn = Player.two;
   }
}

/**
* Stores the current board as the default board and clears the move history.
*/
public void setDefaultBoard()
{
   defaultBoard = new Square[cols][rows];

   for (int i=0;i<board.length;i++)
   {
      for (int j=0;j<board[0].length;j++)
      {
        defaultBoard[i][j] = board[i][j].getClone();
      }
   }

   // The current board becomes the new start. History is cleared and defaultTurn is left as it is.
   defaultMoveNumber = 0;

   currentMove = 0;
   currentGame = new Sequence();
   if (isGuiGame())
   {
   	gui.displayMoveHistoryChange(currentGame,currentMove,defaultMoveNumber);
   }
}



/**
* Call this if you want to reset the engine for a new game/position.
*
* It brings the engine to black to move on the standard start. Moves are deleted.
*/
public void setNewGame()
{
	// The standard start must come before setDefaultBoard, which copies the board as the new
	// default.
	setStandardStart();
	defaultTurn = Player.one;
	setDefaultBoard();

	if (isGuiGame())
	{
		gui.repaint();
	}
}

public void changeDirection(int direction)
{
   currentGame.changeDirection(direction);
   this.setPosition(currentGame,currentMove);
   // gui is called directly here, so this is only valid for games built with a gui.
   gui.repaint();
}

public void update()
{
   if (isGuiGame())
   {
      gui.updateDirectionButtons(currentGame.getDirection());
      this.setPosition(currentGame,currentMove);
      gui.repaint();
   }
}
public boolean isGuiGame()
{
	return isGuiGame;
}

/**
 * Checks if the board of the currect state of othello game is equal as the input board
 *
 * @return Returns **true** if the boards have the same status
 */
public boolean positionEqualsCurrentPosition(Square [][] oldBoard)
{
  boolean isEqual = true;
  for (int i=0;i<board.length;i++)
  {
    for (int j=0;j<board[0].length;j++)
    {
      // Only statuses are compared, and oldBoard must be at least as large as the board.
      if (board[i][j].getSquareStatus() != oldBoard[i][j].getSquareStatus())
      {
        isEqual = false;
      }
    }
  }
  return isEqual;
}


} // end of class OthelloGame
