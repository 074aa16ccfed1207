package client;

/**
 * Enum which defines different versions of OpeningsLists
 * 
 * Required for OpeningGenerator
 */
public enum OpeningListVersion {
  /**
   * Spellings match the listVersion property values checked in OpeningGenerator.
   */
  LARGE, SMALL, FAVORITE
}//end enum OpeningListVersion
