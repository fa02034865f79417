/*
 * Builds BuyOnlineViewModel instances from a navigation host obtained through a Provider; get()
 * fetches the host and hands it to newInstance.
 */
package dk.meldenia.coopplus.moremenu.buyonline;

import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost;
import dagger.internal.Factory;

public final class BuyOnlineViewModelFactory implements Factory<BuyOnlineViewModel> {
  private final javax.inject.Provider<MoreMenuNavigationHost> viewModelProvider;

  public BuyOnlineViewModelFactory(javax.inject.Provider<MoreMenuNavigationHost> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static BuyOnlineViewModelFactory create(javax.inject.Provider<MoreMenuNavigationHost> viewModelProvider) {
    return new BuyOnlineViewModelFactory(viewModelProvider);
  }

  /**
   * Usable without a factory instance when a host is already at hand.
   */
  public static BuyOnlineViewModel newInstance(MoreMenuNavigationHost moreMenuRepository) {
    return new BuyOnlineViewModel(moreMenuRepository);
  }

  @Override
  public BuyOnlineViewModel get() {
    return newInstance(viewModelProvider.get());
  }
}
