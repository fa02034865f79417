package dk.meldenia.coopplus.moremenu.buyonline;

import dk.meldenia.coopplus.moremenu.data.MoreMenuRepository;
import h.b.d;

/**
 * Builds BuyOnlineViewModel instances from a repository provider.
 */
public final class BuyOnlineViewModelFactory implements d<BuyOnlineViewModel> {
  private final k.a.a<MoreMenuRepository> viewModelProvider;

  public BuyOnlineViewModelFactory(k.a.a<MoreMenuRepository> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static BuyOnlineViewModelFactory create(k.a.a<MoreMenuRepository> viewModelProvider) {
    return new BuyOnlineViewModelFactory(viewModelProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without a factory
   * instance.
   */
  public static BuyOnlineViewModel newInstance(MoreMenuRepository moreMenuRepository) {
    return new BuyOnlineViewModel(moreMenuRepository);
  }

  @Override
  public BuyOnlineViewModel get() {
    // Asks the provider for the repository on every call and returns a new view model each time.
    return newInstance(viewModelProvider.get());
  }
}
