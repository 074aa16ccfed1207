package client;

import javax.swing.JOptionPane;

/**
 * A parser does the following:
 *
 * a) It gives input to an OthelloGame within the limits imposed by the function calls of game.
 *
 * When you wish to input a more complicated string in an othelloGame, use a parser !
 *
 * b) One can extend the language of the parser to more complicated situation as in theory more complex data structures can be provided. Currently only simple data structures are input.
 *
 *
 */
public class Parser
{
  private OthelloGame game;


  public Parser(OthelloGame newGame)
  {
    game = newGame;
  }

  // Parser with its own 8x8 game without GUI
  public Parser()
  {
    game = new OthelloGame(false);
    game.GameInit(8,8,null);
  }

  /**
   * This method takes care to parse a string which is the representation of an Othello Sequence done by WZebra.
   *
   * Each move is made on the game. If a move can not be made in a GUI game, the user is warned once.
   * @param line a sequence of two char tokens representing a sequence of moves.
   */

  public void parseWZebraGame (String line)
  {
    // Upper-casing lets lowercase moves through. Characters outside A to H and 1 to 8 are ignored.
    // A digit counts only right after a letter, and a later letter replaces an earlier one.
    line = line.toUpperCase();
    boolean gotCol = false;
    boolean verifyingProblemConfirmed = true;

    char col = ' ';
    int row = 0;

    for (int i=0; i < line.length(); i++)
    {
      char c = line.charAt(i);

      if ( c>='A' && c<='H' )
      {
        col = c;
        gotCol = true;
      } else if ( c>='1' && c<='8' && gotCol )
      {
        // The chars '1' to '8' map to rows 1 to 8.
        row = c-49+1;
        gotCol = false;

        // warn once if a move could not be made
        MadeMoveResult result = game.makeMove(new Move(game.getTurn(),col,row));
        // The warning is shown at most once per call and only in GUI games. Later moves are still
        // tried.
        if (!result.getMoveMade() && game.isGuiGame() && verifyingProblemConfirmed)
        {
          JOptionPane.showMessageDialog(null,"Problem verifying the sequence. Sequence may be invalid.\nNote: Pasting a sequence adds to current position.\nIf you want to paste a full sequence, make sure you see the START position before you paste.");
          verifyingProblemConfirmed = false;
        }

      }
    }
  }

  public OthelloGame getGame()
  {
    return game;
  }

  public void reset()
  {
    // A fresh game replaces the old one. Any game obtained earlier from getGame keeps its old
    // state.
    game = new OthelloGame(false);
    game.GameInit(8,8,null);
  }

// each char encodes a move as col*10+row
public void parseCompressedSequence(String sequence)
{
  for (int i=0;i<sequence.length();i++)
  {
    int b = sequence.charAt(i);
    // Example: char code 34 gives column 3, row 4. Code 0 gives (0,0), the coordinates used for
    // pass moves elsewhere in the game.
    Move move = new Move(game.getTurn(),b/10,b % 10);
    game.makeMove(move);
  }
} // end of parseCompressedSequence(String sequence)

} // end of class Parser
