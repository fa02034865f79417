/*
 * Dagger factory that builds a PartnerHistoryViewModel from a CoopBonusFetcher and a
 * BonusNavigator. It keeps a provider for each, and get() resolves both and passes them, fetcher
 * first, to newInstance.
 */
package dk.meldenia.coopplus.bonus.history.partner;

import dk.meldenia.coopplus.bonus.data.coop.CoopBonusFetcher;
import dk.meldenia.coopplus.bonus.factories.BonusNavigator;

public final class PartnerHistoryViewModelFactory implements dagger.internal.Factory<PartnerHistoryViewModel> {
  private final javax.inject.Provider<CoopBonusFetcher> coopBonusFetcherProvider;

  private final javax.inject.Provider<BonusNavigator> bonusNavigatorProvider;

  public PartnerHistoryViewModelFactory(
      javax.inject.Provider<CoopBonusFetcher> coopBonusFetcherProvider,
      javax.inject.Provider<BonusNavigator> bonusNavigatorProvider) {
    this.coopBonusFetcherProvider = coopBonusFetcherProvider;
    this.bonusNavigatorProvider = bonusNavigatorProvider;
  }

  @Override
  public PartnerHistoryViewModel get() {
    // Both providers are read on every call, so each call gives a new view model.
    return newInstance(coopBonusFetcherProvider.get(), bonusNavigatorProvider.get());
  }

  public static PartnerHistoryViewModelFactory create(
      javax.inject.Provider<CoopBonusFetcher> coopBonusFetcherProvider,
      javax.inject.Provider<BonusNavigator> bonusNavigatorProvider) {
    // Static form of the constructor.
    return new PartnerHistoryViewModelFactory(coopBonusFetcherProvider, bonusNavigatorProvider);
  }

  /** Proxies {@link PartnerHistoryViewModel#<init>}. */
  public static PartnerHistoryViewModel newInstance(
      CoopBonusFetcher coopBonusFetcher, BonusNavigator bonusNavigator) {
    // Fetcher then navigator, matching the view model's constructor order.
    return new PartnerHistoryViewModel(coopBonusFetcher, bonusNavigator);
  }
}
