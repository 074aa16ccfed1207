package client;

import java.io.Serializable;

/**
 * Represents an othelloTool player, used a turn indicator
 *
 */
public class Player implements Serializable
{
  /**
   * Players are compared by reference, so a deserialized Player is resolved to the constant it was.
   */
  public final static Player one = new Player(true);
  public final static Player two = new Player(false);

  private boolean isOne;

  public Player()
  {}

  private Player(boolean isOne)
  {
    this.isOne = isOne;
  }

  private Object readResolve()
  {
    return isOne ? one : two;
  }
} // end of class Player
