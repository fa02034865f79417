package dk.meldenia.coopplus.scanpay.selfscan.location;

/**
 * Members injection for {@link dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserDialog}.
 */
public final class SelfScanMembersInjector implements dagger.MembersInjector<StoreChooserDialog> {

  /**
   * Stores the given reference in the dialog's serviceProvider field as is.
   */
  public static void injectService(StoreChooserDialog dialog,
      javax.inject.Provider<StoreChooserViewModel> viewModelProvider) {
    dialog.serviceProvider = viewModelProvider;
  }
}
