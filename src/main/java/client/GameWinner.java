/*
 * Three singleton instances, compared by identity, name the winning side or a draw.
 */
package client;

public class GameWinner {
    public static final GameWinner one=new GameWinner();
    public static final GameWinner two=new GameWinner();
    public static final GameWinner draw=new GameWinner();
}
