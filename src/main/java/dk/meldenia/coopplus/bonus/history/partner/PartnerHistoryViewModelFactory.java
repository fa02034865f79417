package dk.meldenia.coopplus.bonus.history.partner;

import dk.meldenia.coopplus.bonus.data.coop.CoopBonusFetcher;
import dk.meldenia.coopplus.bonus.factories.BonusNavigator;

public final class PartnerHistoryViewModelFactory implements h.b.d<PartnerHistoryViewModel> {
  private final k.a.a<CoopBonusFetcher> coopBonusFetcherProvider;

  private final k.a.a<BonusNavigator> bonusNavigatorProvider;

  public PartnerHistoryViewModelFactory(
      k.a.a<CoopBonusFetcher> coopBonusFetcherProvider,
      k.a.a<BonusNavigator> bonusNavigatorProvider) {
    this.coopBonusFetcherProvider = coopBonusFetcherProvider;
    this.bonusNavigatorProvider = bonusNavigatorProvider;
  }

  @Override
  public PartnerHistoryViewModel get() {
    // The fetcher's get() runs before the navigator's, since Java evaluates arguments left to
    // right. Each call builds a new view model.
    return newInstance(coopBonusFetcherProvider.get(), bonusNavigatorProvider.get());
  }

  public static PartnerHistoryViewModelFactory create(
      k.a.a<CoopBonusFetcher> coopBonusFetcherProvider,
      k.a.a<BonusNavigator> bonusNavigatorProvider) {
    return new PartnerHistoryViewModelFactory(coopBonusFetcherProvider, bonusNavigatorProvider);
  }

  /** Proxies {@link PartnerHistoryViewModel#<init>}. */
  public static PartnerHistoryViewModel newInstance(
      CoopBonusFetcher coopBonusFetcher, BonusNavigator bonusNavigator) {
    return new PartnerHistoryViewModel(coopBonusFetcher, bonusNavigator);
  }
}
