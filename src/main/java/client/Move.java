package client;

import java.io.Serializable;

/**
 * Representation of a move on game-board
 */
public class Move implements Serializable {

    /**
     * Byte constant representing the players move
     */
    private byte move;

    /**
     * Creates a Move-object based on player,col and row
     * @param player turn of the player
     * @param col the column on the game-board
     * @param row the row on the game-board
     */
    public Move(Player player, char col, int row) {
          // Passes use fixed codes: 0 for player one and 127 for player two.
          if (col == '0' && row == 0) {
            if(player == Player.one) this.move=0;
            else this.move=127;
          }
          else {
          // Encodes column*10+row with 'A' as column 1: 'c',5 gives 67-64=3, so 35, and player two
          // stores -35. Lowercase letters are accepted.
          this.move += (Character.toUpperCase(col)-64)*10;
          this.move += row;
          if (player == Player.two) this.move = (byte)(0-this.move);
        }//end else
    }//end constructor

    /**
     * Creates a Move-Object based on player, col and row, where col is an int
     * @param player turn of the player
     * @param col the column on the game-board
     * @param row the row on the game-board
     */
    public Move (Player player, int col, int row) {
      if (col == 0 && row == 0) {
        if(player == Player.one) this.move=0;
        else this.move=127;
      }
      else {
      this.move += col*10;
      this.move += row;
      if (player == Player.two) this.move = (byte)(0-this.move);
      }//end else
    }//end constructor

 /**
	* Creates a Move-object based on a constant
	* @param move constant representing the move
	*/
    public Move (byte move) {
      this.move = move;
   }//end constructor

   /**
 	* Gets the status of the field that was changed as a result of the move
 	*
 	* @return the status of the square after the move was made
 	*/
    public SquareStatus getSquareStatus () {
      // Both pass codes are non-negative, so a pass always reports black.
      if (this.move >= 0) return SquareStatus.black;
      else return SquareStatus.white;
    }//end getSquareStatus

    /**
 	* Gets the player whose turn it was
 	*
 	* @return player whose turn it was
 	*/
    public Player getPlayer() {
        // Pass codes are tested first because 127 is positive and would otherwise read as player
        // one.
        if(this.move==0) return Player.one;
        if(this.move==127) return Player.two;
        if(this.move > 0) return Player.one;
        else return Player.two;
    }//end getPlayer

    /**
 	* Gets the column of the move
 	*
 	* @return the column letter of the move, or '0' for a pass
 	*/
    public char getCol () {
          if(this.getColInt()==0) return '0';
        return (char)((65)+(this.getColInt()-1));
    }//end getCol

    /**
 	* Gets the column of the move
 	*
 	* @return the column of the move as an int
 	*/
	public int getColInt () {

  	if (this.move == 0) return 0;
    if (this.move == 127) return 0;

  	// Java's % keeps the dividend's sign: -35%10 is -5, so (-35+5)/-10 gives column 3.
  	if(this.move > 0) return ((this.move - (this.move%10))/10);
  	else return ((this.move - (this.move%10))/-10);
	}//end getColInt

    /**
 	* Gets the row of the move
 	*
 	* @return the row of the move
 	*/
    public int getRow() {
      if (this.move == 0) return 0;
      if (this.move == 127) return 0;
      if(this.move>0) return this.move%10;
      else return (0-this.move)%10;
    }//end getRow

    /**
 	* Gets whether the move was a pass-move
 	*
 	* @return true if move was pass
 	*/
    public boolean isPass () {
        boolean pass = false;
        if (this.move == 0 || this.move == 127) pass = true;
        return pass;
    }//end isPass

    /**
 	* Gets the byte-constant representing the move
 	*
 	* @return the move
 	*/
    public byte getMove () {
      return this.move;
    }//end getMove

}//end class Move
