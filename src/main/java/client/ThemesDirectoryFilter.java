package client;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Lets theme lists hold only subdirectories, so plain files next to them are never offered as
 * themes.
 */
public class ThemesDirectoryFilter implements FilenameFilter {

  /**
   * returns true if dir/name is a directory
   *
   * @see FilenameFilter#accept(File, String)
   */

  @Override
  public boolean accept(File dir, String name) {
    File file = new File(dir.toString() + "/" + name);
    return file.isDirectory();
  }
}
