/*
 * Three singleton instances, compared by identity, name how a game ended.
 */
package client;

public class GameEndReason {
    public static final GameEndReason standard=new GameEndReason();
    public static final GameEndReason resign=new GameEndReason();
    public static final GameEndReason timeout=new GameEndReason();
}
