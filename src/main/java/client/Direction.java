/*
 * Eight compass points as fixed instances, compared by identity; the array lists them clockwise
 * from north, so a loop over it visits each direction once.
 */
package client;

/**
 * Fixed instances compared by identity, in the manner of an enum.
 */
public class Direction {
    public static final Direction N=new Direction();
    public static final Direction NE=new Direction();
    public static final Direction E=new Direction();
    public static final Direction SE=new Direction();
    public static final Direction S=new Direction();
    public static final Direction SW=new Direction();
    public static final Direction W=new Direction();
    public static final Direction NW=new Direction();
    public static final Direction[] directions={N,NE,E,SE,S,SW,W,NW};
}
