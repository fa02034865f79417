/*
 * Supplies BasketContentFragment with a provider of BasketViewModel. injectMembers writes the
 * stored provider itself, not a built view model, into the fragment's viewModelProvider field, so
 * the fragment decides when to call get().
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket;

/**
 * Members injection for {@link dk.meldenia.coopplus.scanpay.selfscan.basket.BasketContentFragment}.
 */
public final class BasketMembersInjector implements dagger.MembersInjector<BasketContentFragment> {
  private final javax.inject.Provider<BasketViewModel> providerProvider;

  public BasketMembersInjector(javax.inject.Provider<BasketViewModel> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public void injectMembers(BasketContentFragment instance) {
    injectProvider(instance, providerProvider);
  }


  /**
   * Static, so it can be called without an injector instance. It overwrites any value already in
   * the field.
   */
  public static void injectProvider(BasketContentFragment fragment, javax.inject.Provider<BasketViewModel> viewModelProvider) {
    fragment.viewModelProvider = viewModelProvider;
  }
}
