package client;

import java.io.FileReader;
import java.io.IOException;

/**
 * Entry point; it only constructs a Gui with the arguments 8 and 8.
 */
public class XOT {

  /**
   * file reader, not used
   */
  private static FileReader fileIn;


  /**
   * main function that starts the whole program
   *
   * @param args the arguments for the program
   */

  public static void main( String[] args ) throws IOException, ClassNotFoundException {

    // creates our gui
    new Gui( 8, 8 );

  }


}
