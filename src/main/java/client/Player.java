package client;

import java.io.Serializable;

/**
 * Represents an othelloTool player, used a turn indicator
 *
 */
public class Player implements Serializable
{
  /**
   * Players are compared by reference, so a deserialized Player equals neither constant.
   */
  public final static Player one = new Player();
  public final static Player two = new Player();

  public Player()
  {}
} // end of class Player
