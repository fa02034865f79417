/*
 * primaryId and secondaryId equal url and viewModel, but because they are assigned in a static
 * block, they aren't compile-time constants.
 */
package dk.meldenia.coopplus.profile;

public class ProfileIds {

  public static final int primaryId;
  public static final int secondaryId;

  static {
    primaryId = 522;
    secondaryId = 534;
  }
  public static final int url = 522;
  public static final int viewModel = 534;
}
