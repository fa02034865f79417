/*
 * Two distinct integer request codes, defined once so that callers share them.
 */
package dk.meldenia.coopplus.quickcoop;

public class QuickCoopCodes {
  public static final int REQUEST_CODE_START = 522;
  public static final int REQUEST_CODE_CONFIRM = 534;
}
