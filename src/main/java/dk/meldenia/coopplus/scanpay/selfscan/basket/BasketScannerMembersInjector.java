/*
 * Gives BasketScanFragment a provider of BasketScanViewModel. injectMembers writes the provider,
 * not an instance, into viewModelProvider, so building the view model waits until the fragment
 * calls get().
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket;

/**
 * Members injection for {@link dk.meldenia.coopplus.scanpay.selfscan.basket.BasketScanFragment}.
 */
public final class BasketScannerMembersInjector implements dagger.MembersInjector<BasketScanFragment> {
  private final javax.inject.Provider<BasketScanViewModel> providerProvider;

  public BasketScannerMembersInjector(javax.inject.Provider<BasketScanViewModel> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public void injectMembers(BasketScanFragment instance) {
    injectProvider(instance, providerProvider);
  }


  /**
   * Static entry point that overwrites the field with whatever provider is passed in.
   */
  public static void injectProvider(BasketScanFragment fragment,
      javax.inject.Provider<BasketScanViewModel> viewModelProvider) {
    fragment.viewModelProvider = viewModelProvider;
  }
}
