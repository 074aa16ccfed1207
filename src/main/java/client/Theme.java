package client;

import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Builds image paths relative to the working directory under ./gui, so the program must be started
 * from the folder that contains gui.
 */
public class Theme {

  /**
   * subdirectory with icons for buttons
   */
  private String buttonsDir;

  /**
   * subdirectory with icons for board
   */
  private String boardDir;

  /**
   * subdirectory with icons for discs
   */
  private String discsDir;

  /**
   * size level of the board between 1 and 4, selects which icon files are used
   */
  private int boardSize;


  /**
   * creates a Theme object
   *
   * @param properties contains the theme settings
   */

  public Theme(Properties properties) {
    // A missing key leaves the field null, and StringBuffer.append writes "null" into the path, so
    // the image just fails to load.
    buttonsDir = properties.getProperty("buttonTheme");
    boardDir = properties.getProperty("boardTheme");
    discsDir = properties.getProperty("discTheme");

    // Default size level until setBoardSize or setBoardSizeAccordingToMaxSize changes it.
    boardSize = 2;
  }


  /**
   * returns one of the icons for drawing a black disc
   * @return one of the icons for drawing a black disc
   */

  public Image getBlackIcon() {
    // With discsDir "wood" and boardSize 2, the path is ./gui/discs/wood/black2.png.
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/discs/");
    dirSB.append(discsDir);
    dirSB.append("/black");
    dirSB.append(boardSize);
    dirSB.append(".png");
    return new ImageIcon( dirSB.toString() ).getImage();
  }


  /**
   * returns one of the icons for drawing a white disc
   * @return one of the icons for drawing a white disc
   */

  public Image getWhiteIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/discs/");
    dirSB.append(discsDir);
    dirSB.append("/white");
    dirSB.append(boardSize);
    dirSB.append(".png");
    return new ImageIcon( dirSB.toString() ).getImage();
  }

  /**
   * returns one of the icons for drawing an empty field
   * @return one of the icons for drawing an empty field
   */

  public Image getEmptyIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/discs/");
    dirSB.append(discsDir);
    dirSB.append("/empty");
    dirSB.append(boardSize);
    dirSB.append(".png");
    return new ImageIcon( dirSB.toString() ).getImage();
  }

  /**
   * returns the smallest icon for drawing a black disc for the tree
   * @return the smallest icon for drawing a black disc
   */

  public ImageIcon getSmallestBlackIcon() {
    // Always level 1, whatever boardSize is.
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/discs/");
    dirSB.append(discsDir);
    dirSB.append("/black1.png");
    return new ImageIcon( dirSB.toString() );
  }


  /**
   * returns the smallest icon for drawing a white disc for the tree
   * @return the smallest icon for drawing a white disc
   */

  public ImageIcon getSmallestWhiteIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/discs/");
    dirSB.append(discsDir);
    dirSB.append("/white1.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the smallest icon for drawing an empty field for the tree
   * @return the smallest icon for drawing an empty field
   */

  public ImageIcon getSmallestEmptyIcon() {
    // Read from the discs theme, like getEmptyIcon.
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/discs/");
    dirSB.append(discsDir);
    dirSB.append("/empty1.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns one of the icons for drawing the frame of the board
   * @return one of the icons for drawing the frame of the board
   */

  public Image getFrameIcon() {
    // This file is the one setBoardSizeAccordingToMaxSize checks to decide whether a size level
    // exists in the board theme.
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/boards/");
    dirSB.append(boardDir);
    dirSB.append("/frame");
    dirSB.append(boardSize);
    dirSB.append(".png");
    return new ImageIcon( dirSB.toString() ).getImage();
  }

  /**
   * returns the icon for the button for a new game
   * @return the icon for the button for a new game
   */

  public ImageIcon getNewMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    // Button icons have one size only; boardSize is not part of the path.
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/new.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for the button for the back step
   * @return the icon for the button for the back step
   */

  public ImageIcon getBackMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/back.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for the button that goes back to the beginning
   * @return the icon for the button that goes back to the beginning
   */

  public ImageIcon getBackToBeginMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/backtobegin.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for the button for the forward step
   * @return the icon for the button for the forward step
   */

  public ImageIcon getForwardMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/forward.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for the button that goes forward to the end
   * @return the icon for the button that goes forward to the end
   */

  public ImageIcon getForwardToEndMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/forwardtoend.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for the button that copies the board
   * @return the icon for the button that copies the board
   */

  public ImageIcon getCopyMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/copy.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for the button that pastes the board
   * @return the icon for the button that pastes the board
   */

  public ImageIcon getPasteMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/paste.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for the button for generating a random position
   * @return the icon for the button for generating a random position
   */

  public ImageIcon getGenerateRandomPositionMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/generaterandom.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for the button for setting up the board
   * @return the icon for the button for setting up the board
   */

  public ImageIcon getSetBoardMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/setboard.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for the button for setting the point of view to black
   * @return the icon for the button for setting the point of view to black
   */

  public ImageIcon getSetPOVBlackMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/povblack.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for the button for setting the point of view to white
   * @return the icon for the button for setting the point of view to white
   */

  public ImageIcon getSetPOVWhiteMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/povwhite.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for direction one
   * @return the icon for direction one
   */

  public ImageIcon getDirectionOneIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/directionone.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for direction two
   * @return the icon for direction two
   */

  public ImageIcon getDirectionTwoIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/directiontwo.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for direction three
   * @return the icon for direction three
   */

  public ImageIcon getDirectionThreeIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/directionthree.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for direction four
   * @return the icon for direction four
   */

  public ImageIcon getDirectionFourIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/directionfour.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for the button for adding the current node to the favorite list
   * @return the icon for the button for adding the current node to the favorite list
   */

  public ImageIcon getAddToFavoriteListMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/addtofavorites.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the icon for the button for removing the current node from the favorite list
   * @return the icon for the button for removing the current node from the favorite list
   */

  public ImageIcon getRemoveFromFavoriteListMBIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/removefromfavorites.png");
    return new ImageIcon( dirSB.toString() );
  }

  /**
   * returns the boardSize
   * @return boardSize
   */

  public int getBoardSize() {
    return this.boardSize;
  }

  /**
   * sets the boardSize to a new value
   * @param boardSize int that tells how big this gui should be
   */

  public void setBoardSize(int boardSize) {
    // No range check; a value outside 1 to 4 gives file names such as frame5.png, which then fail
    // to load.
    this.boardSize = boardSize;
  }

  /**
   * returns all theme names for the boards
   * @return all theme names for the boards
   */

  public String[] getBoardThemes() {
    // Returns the names of subdirectories only, or null if ./gui/boards cannot be listed; the
    // order of the names is not fixed.
    File dir = new File("./gui/boards/");
    ThemesDirectoryFilter filter = new ThemesDirectoryFilter();
    return dir.list(filter);
  }

  /**
   * sets a new board theme
   * @param newDir String with the new themes name for the boards
   */

  public void setBoardTheme(String newDir) {
     // The size level is not checked again here; call setBoardSizeAccordingToMaxSize if the new
     // theme may lack the current size.
     this.boardDir = newDir;
  }

  /**
   * returns all theme names for the discs
   * @return all theme names for the discs
   */

  public String[] getDiscsThemes() {
    File dir = new File("./gui/discs/");
    ThemesDirectoryFilter filter = new ThemesDirectoryFilter();
    return dir.list(filter);
  }

  /**
   * sets a new discs theme
   * @param newDir String with the new themes name for the discs
   */

  public void setDiscsTheme(String newDir) {
     this.discsDir = newDir;
  }

  /**
   * returns the icon for the windows
   * @return the icon for the windows
   */

  public Image getWindowsIcon() {
    StringBuffer dirSB = new StringBuffer( 300 );
    dirSB.append("./gui/buttons/");
    dirSB.append(buttonsDir);
    dirSB.append("/windowsicon.png");
    return new ImageIcon( dirSB.toString() ).getImage();
  }

  /**
   * sets the boardSize according to the available screen size,
   * falling back to another size if the theme has no frame for it
   * @param maxSize Dimension of the available screen area
   */

  public void setBoardSizeAccordingToMaxSize(Dimension maxSize) {
    // The smaller side decides, so the square board fits both ways; a 400 by 800 area gives 400,
    // which is level 2.
    int size = Math.min(maxSize.width, maxSize.height);
    if (size <= 226.8) {
      setBoardSize(1);
    }
    else if (size <= 434.7) {
      setBoardSize(2);
    }
    else if (size <= 661.5) {
      setBoardSize(3);
    }
    else {
      setBoardSize(4);
    }

    // A negative width is taken to mean the frame file for this level did not load, so other
    // levels are tried.
    if (getFrameIcon().getWidth(null) < 0) {
      // From 4 the fallback tries 3, then 2, then 1.
      if (boardSize == 4) {
        setBoardSize(3);
        if (getFrameIcon().getWidth(null) < 0) {
          setBoardSize(2);
          if (getFrameIcon().getWidth(null) < 0) {
            setBoardSize(1);
            if (getFrameIcon().getWidth(null) < 0) {
              // If every level fails, boardSize stays at the last level tried and the theme is
              // kept anyway.
              JOptionPane.showMessageDialog(null, "Missing boards in this theme: " + boardDir);
            }
          }
        }
      }
      else if (boardSize == 3) {
        // From 3 the fallback tries 2, then 4, then 1.
        setBoardSize(2);
        if (getFrameIcon().getWidth(null) < 0) {
          setBoardSize(4);
          if (getFrameIcon().getWidth(null) < 0) {
            setBoardSize(1);
            if (getFrameIcon().getWidth(null) < 0) {
              JOptionPane.showMessageDialog(null, "Missing boards in this theme: " + boardDir);
            }
          }
        }
      }
      else if (boardSize == 2) {
        // From 2 the fallback tries 3, then 4, then 1.
        setBoardSize(3);
        if (getFrameIcon().getWidth(null) < 0) {
          setBoardSize(4);
          if (getFrameIcon().getWidth(null) < 0) {
            setBoardSize(1);
            if (getFrameIcon().getWidth(null) < 0) {
              JOptionPane.showMessageDialog(null, "Missing boards in this theme: " + boardDir);
            }
          }
        }
      }
      else if (boardSize == 1) {
        // From 1 the fallback tries 2, then 3, then 4, so a failure leaves boardSize at 4.
        setBoardSize(2);
        if (getFrameIcon().getWidth(null) < 0) {
          setBoardSize(3);
          if (getFrameIcon().getWidth(null) < 0) {
            setBoardSize(4);
            if (getFrameIcon().getWidth(null) < 0) {
              JOptionPane.showMessageDialog(null, "Missing boards in this theme: " + boardDir);
            }
          }
        }
      }
    }

  }

}
