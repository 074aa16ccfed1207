/*
 * Two singleton instances, compared by identity, mark a game running or ended.
 */
package client;

public class GameStatus {
    public static final GameStatus running=new GameStatus();
    public static final GameStatus ended=new GameStatus();
}
