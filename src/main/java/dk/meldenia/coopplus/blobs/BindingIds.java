package dk.meldenia.coopplus.blobs;

public class BindingIds {
  /**
   * Variable id that setVariable matches and that notifyPropertyChanged reports for the blob
   * binding.
   */
  public static final int blob = 59;
}
