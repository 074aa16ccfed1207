package client;

/**
 * Result of trying to make a move
 */
public class MadeMoveResult {

	/**
	 * The message
	 */
	private String message;

	/**
	 * If the move was made
	 */
	private boolean moveMade;

	/**
	 * Whose turn it is
	 */
	private Player turn;

	/**
	 * Current status of the game
	 */
	private GameStatus gameStatus;

	/**
	 * Result of the game if any
	 */
	private GameResult gameResult;

	/**
	 * Two-dimensional array representing othello-board
	 */
	private Square[][] board;

 /**
	* Creates a MadeMoveResult-object
	* @param newBoard current othello-board
	* @param newMoveMade if a move was completed
	* @param newTurn turn of the current player
	*/
	public MadeMoveResult (Square[][] newBoard, boolean newMoveMade, Player newTurn) {
		// The array reference is stored, not copied, so later changes to the caller's board show
		// through getBoard and getBoardString.
		board = newBoard;
		moveMade = newMoveMade;
		turn = newTurn;
		message = "";
		// Constructors without a status default to running with no result, which
		// getGameResultString reports as "null".
		gameStatus = GameStatus.running;
		gameResult = null;
	}//end constructor

 /**
	* Creates a MadeMoveResult-object
	* @param newBoard current othello-board
	* @param newMoveMade if a move was completed
	* @param newTurn turn of the current player
	* @param newMessage message
	*/
	public MadeMoveResult (Square[][] newBoard, boolean newMoveMade, Player newTurn, String newMessage) {
		board = newBoard;
		moveMade = newMoveMade;
		turn = newTurn;
		message = newMessage;
		gameStatus = GameStatus.running;
		gameResult = null;
	}//end constructor

 /**
	* Creates a MadeMoveResult-object
	* @param newBoard current othello-board
	* @param newMoveMade if a move was completed
	* @param newTurn turn of the current player
	* @param newGameStatus status of the game
	*/
	public MadeMoveResult (Square[][] newBoard, boolean newMoveMade, Player newTurn, GameStatus newGameStatus) {
		board = newBoard;
		moveMade = newMoveMade;
		turn = newTurn;
		message = "";
		gameStatus = newGameStatus;
		gameResult = null;
	}//end constructor

 /**
	* Creates a MadeMoveResult-object
	* @param newBoard current othello-board
	* @param newMoveMade if a move was completed
	* @param newTurn turn of the current player
	* @param newGameStatus status of the game
	* @param result result of the game
	*/
	public MadeMoveResult (Square[][] newBoard, boolean newMoveMade, Player newTurn, GameStatus newGameStatus, GameResult result) {
		board = newBoard;
		moveMade = newMoveMade;
		turn = newTurn;
		message = "";
		gameStatus = newGameStatus;
		gameResult = result;
	}//end constructor

 /**
	* Creates a MadeMoveResult-object
	* @param newBoard current othello-board
	* @param newMoveMade if a move was completed
	* @param newTurn turn of the current player
	* @param newMessage message
	* @param newGameStatus status of the game
	* @param result result of the game
	*/
	public MadeMoveResult (Square[][] newBoard, boolean newMoveMade, Player newTurn, String newMessage, GameStatus newGameStatus, GameResult result) {
		board = newBoard;
		moveMade = newMoveMade;
		turn = newTurn;
		message = newMessage;
		gameStatus = newGameStatus;
		gameResult = result;
	}//end constructor

 /**
	* Gets the othello-board
	*
	* @return The othello-board
	*/
	public Square[][] getBoard () {
		return board;
	}//end getBoard

 /**
	* Gets the message
	*
	* @return The message
	*/
	public String getMessage () {
		return message;
	}//end getMessage

 /**
	* Gets if the move was made or not
	*
	* @return if the move was made
	*/
	public boolean getMoveMade () {
		return moveMade;
	}//end getMoveMade

 /**
	* Gets who's next turn it is
	*
	* @return The player who's turn it is
	*/
	public Player getTurn () {
		return turn;
	}//end getTurn

 /**
	* Gets the status of the game
	*
	* @return the status of the game
	*/
	public GameStatus getGameStatus () {
		return gameStatus;
	}//end getGameStatus

 /**
	* Gets a possible result of the game
	*
	* @return result of the game
	*/
	public GameResult getGameResult () {
		return gameResult;
	}//end getGameResult

 /**
	* Converts the board to a simple String array
	*
	* @return 2 dimensional board as 1 dimensional array with each position returning a string representation of the field's current status
	*/
	public String[] getBoardString () {
			// The board is indexed [column][row], so board.length is the column count; the board
			// needs at least one column or board[0] throws.
			int cols = board.length;
			int rows = board[0].length;
			// creates an array that has as many lines as there are rows
			// plus 1 line for column headers
			String[] boardString = new String[rows+1];
			String line;
			char x;
			// Two spaces plus " A" per column put each letter over its cell: with 8 columns the
			// header is "   A B C D E F G H", and row 1 reads " 1 - - ...", with letter and symbol
			// both at index 3.
			line = "  ";
			x = 'A';
			for (int i=0;i<cols;i++) {
				line += " "+x;
				x++;
			}
			boardString[0] = line;
			for (int i=0;i<rows;i++) {
				if (i<9) line = " "+(i+1)+" ";
				else line = (i+1)+" ";
				for (int j=0;j<cols;j++) {
					// The three checks are independent: a square matching none adds nothing and
					// shifts later cells left, and one matching several adds several symbols.
					if (board[j][i].isEmpty()) line += "- ";
					if (board[j][i].isBlack()) line += "x ";
					if (board[j][i].isWhite()) line += "o ";
				}
				boardString[i+1]=line;
			}
		return boardString;
	}//end getBoardString

	/**
	 * Gets whether the move was made as a String
	 *
	 * @return "1" if the move was made, otherwise "0"
	 */
	public String getMoveMadeString () {
		if(moveMade) return "1";
		return "0";
	}//end getMoveMadeString

	/**
	* Gets a String representation of whose turn it is
	*
	* @return whose turn it is
	*/
	public String getTurnString () {
		// Anything other than Player.one, including null, reports as "player2".
		if (turn == Player.one) return "player1";
		return "player2";
	}//end getTurnString
	
	/**
	 * Gets the status of the game
	 * 
	 * @return whether the game is still running or ended
	 */
	public String getGameStatusString() {
		// Any status other than ended, including null, reports as "running".
		if(gameStatus == GameStatus.ended) return "ended";
		return "running";
	}//end getGameStatusString
	
	/**
	* Gets a String representation of the result of the game
	*
	* @return the result string, or "null" if there is no result
	*/
	public String getGameResultString() {
		// Returns the four-letter text "null", not a null reference.
		if(gameResult==null) return "null";
		else return gameResult.getResultString();
	}//end getGameResultString

}//end class MadeMoveResult
