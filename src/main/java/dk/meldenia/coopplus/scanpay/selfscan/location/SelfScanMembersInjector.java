/*
 * Hands StoreChooserDialog the StoreChooserViewModel provider itself through injectService, so the
 * dialog builds its view model only when it calls get().
 */
package dk.meldenia.coopplus.scanpay.selfscan.location;

/**
 * Members injection for {@link dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserDialog}.
 */
public final class SelfScanMembersInjector implements dagger.MembersInjector<StoreChooserDialog> {
  private final javax.inject.Provider<StoreChooserViewModel> serviceProvider;

  public SelfScanMembersInjector(javax.inject.Provider<StoreChooserViewModel> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(StoreChooserDialog instance) {
    // The provider is passed through unresolved, so no view model is built during injection.
    injectService(instance, serviceProvider);
  }


  /**
   * Stores the given reference in the dialog's viewModelProvider field as is.
   */
  public static void injectService(StoreChooserDialog dialog,
      javax.inject.Provider<StoreChooserViewModel> viewModelProvider) {
    dialog.viewModelProvider = viewModelProvider;
  }
}
