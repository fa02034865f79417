package dk.meldenia.coopplus.scanpay.selfscan.location;

/**
 * Members injection for {@link dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserDialog}.
 */
public final class SelfScanMembersInjector implements h.a<StoreChooserDialog> {

  /**
   * Stores the given reference in the dialog's serviceProvider field as is.
   */
  public static void injectService(StoreChooserDialog dialog,
      k.a.a<StoreChooserViewModel> viewModelProvider) {
    dialog.serviceProvider = viewModelProvider;
  }
}
