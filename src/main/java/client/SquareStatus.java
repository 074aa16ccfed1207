/*
 * Three shared instances mark a cell as empty, black or white, and Square compares them by
 * reference.
 */
package client;

public class SquareStatus {
    public static final SquareStatus empty = new SquareStatus();
    public static final SquareStatus black = new SquareStatus();
    public static final SquareStatus white = new SquareStatus();

}
