/*
 * Runs a scripted check of an OthelloGame inside the constructor: it prints a start message, draws
 * the board, applies fourteen moves that alternate between Player.one and Player.two, then draws
 * the board again. The before and after drawings can be compared by eye.
 */
package client;

public class TestClass {

    /**
     * creates a TestClass object and runs the tests
     *
     */

    public TestClass( OthelloGame o ) {

        System.out.println( "Othello gestartet" );

        // Draw the board.
        o.draw();

        // Play a fixed sequence of moves.
        Move m1 = new Move( Player.one, 'd', 3 );
        Move m2 = new Move( Player.two, 'c', 3 );
        Move m3 = new Move( Player.one, 'c', 4 );
        Move m4 = new Move( Player.two, 'c', 5 );
        Move m5 = new Move( Player.one, 'b', 3 );
        Move m6 = new Move( Player.two, 'a', 2 );
        Move m7 = new Move( Player.one, 'a', 3 );
        Move m8 = new Move( Player.two, 'e', 3 );
        Move m9 = new Move( Player.one, 'a', 1 );
        Move m10 = new Move( Player.two, 'b', 2 );
        Move m11 = new Move( Player.one, 'b', 1 );
        Move m12 = new Move( Player.two, 'c', 2 );
        Move m13 = new Move( Player.one, 'd', 2 );
        Move m14 = new Move( Player.two, 'c', 1 );

        // Moves are applied in creation order so that the players alternate. Reordering them
        // changes the position each later move is played on.
        o.makeMove( m1 );
        o.makeMove( m2 );
        o.makeMove( m3 );
        o.makeMove( m4 );
        o.makeMove( m5 );
        o.makeMove( m6 );
        o.makeMove( m7 );
        o.makeMove( m8 );
        o.makeMove( m9 );
        o.makeMove( m10 );
        o.makeMove( m11 );
        o.makeMove( m12 );
        o.makeMove( m13 );
        o.makeMove( m14 );

        // Shows the position left after all fourteen moves.
        o.draw();
    }
}
