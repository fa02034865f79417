/*
 * Dagger factory for BonusOverviewViewModel with eight dependencies: the account observation and
 * bonus progress use cases, a CoopBonusFetcher, a BonusNavigator, FeatureToggles, a
 * DialogPresenter, a StringResolver and a CurrencyProvider. The constructor and create both just
 * store the eight providers. get() resolves them in one pass and forwards the values to
 * newInstance. newInstance is the single call site of the view model constructor here, so its
 * parameter list is what must stay in step with that constructor.
 */
package dk.meldenia.coopplus.bonus.overview;

import dk.meldenia.coopplus.bonus.data.coop.CoopBonusFetcher;
import dk.meldenia.coopplus.bonus.domain.factories.GetBonusProgressUseCase;
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase;
import dk.meldenia.coopplus.bonus.factories.BonusNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.money.CurrencyProvider;
import dk.meldenia.coopplus.core.resources.StringResolver;

public final class OverviewFactory implements dagger.internal.Factory<BonusOverviewViewModel> {
  /**
   * Held as providers so that building the factory resolves nothing; each dependency is fetched
   * only inside get().
   */
  private final javax.inject.Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  private final javax.inject.Provider<GetBonusProgressUseCase> provideBonusProgressUseCaseProvider;

  private final javax.inject.Provider<CoopBonusFetcher> bonusFetcherProvider;

  private final javax.inject.Provider<BonusNavigator> bonusNavigatorProvider;

  private final javax.inject.Provider<FeatureToggles> featureTogglesProvider;

  private final javax.inject.Provider<DialogPresenter> dialogPresenterProvider;

  private final javax.inject.Provider<StringResolver> stringResolverProvider;

  private final javax.inject.Provider<CurrencyProvider> currencyProvider;

  /**
   * This parameter order fixes the order that create and get() use. It mirrors newInstance, so
   * each provider lines up with the argument it supplies.
   */
  public OverviewFactory(
      javax.inject.Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      javax.inject.Provider<GetBonusProgressUseCase> provideBonusProgressUseCaseProvider,
      javax.inject.Provider<CoopBonusFetcher> bonusFetcherProvider,
      javax.inject.Provider<BonusNavigator> bonusNavigatorProvider,
      javax.inject.Provider<FeatureToggles> featureTogglesProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider,
      javax.inject.Provider<StringResolver> stringResolverProvider,
      javax.inject.Provider<CurrencyProvider> currencyProvider) {
    // Assignments only, with no provider called and none checked for null. A null provider
    // therefore fails later, at get(), with a NullPointerException.
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
    this.provideBonusProgressUseCaseProvider = provideBonusProgressUseCaseProvider;
    this.bonusFetcherProvider = bonusFetcherProvider;
    this.bonusNavigatorProvider = bonusNavigatorProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.currencyProvider = currencyProvider;
  }

  @Override
  public BonusOverviewViewModel get() {
    // Resolves all eight providers, one get() each, in the order listed, and builds a new view
    // model per call. If any provider throws, no view model is created and the exception
    // propagates to the caller.
    return newInstance(
        observeAccountsUseCaseProvider.get(),
        provideBonusProgressUseCaseProvider.get(),
        bonusFetcherProvider.get(),
        bonusNavigatorProvider.get(),
        featureTogglesProvider.get(),
        dialogPresenterProvider.get(),
        stringResolverProvider.get(),
        currencyProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static OverviewFactory create(
      javax.inject.Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      javax.inject.Provider<GetBonusProgressUseCase> provideBonusProgressUseCaseProvider,
      javax.inject.Provider<CoopBonusFetcher> bonusFetcherProvider,
      javax.inject.Provider<BonusNavigator> bonusNavigatorProvider,
      javax.inject.Provider<FeatureToggles> featureTogglesProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider,
      javax.inject.Provider<StringResolver> stringResolverProvider,
      javax.inject.Provider<CurrencyProvider> currencyProvider) {
    return new OverviewFactory(
        observeAccountsUseCaseProvider,
        provideBonusProgressUseCaseProvider,
        bonusFetcherProvider,
        bonusNavigatorProvider,
        featureTogglesProvider,
        dialogPresenterProvider,
        stringResolverProvider,
        currencyProvider);
  }

  /** Proxies {@link BonusOverviewViewModel#<init>}. */
  public static BonusOverviewViewModel newInstance(
      ObserveAccountsUseCase observeAccountsUseCase,
      GetBonusProgressUseCase provideBonusProgressUseCase,
      CoopBonusFetcher bonusFetcher,
      BonusNavigator bonusNavigator,
      FeatureToggles featureToggles,
      DialogPresenter dialogPresenter,
      StringResolver stringResolver,
      CurrencyProvider currencyProvider) {
    // Forwards the eight values unchanged. Inserting, removing or reordering a
    // BonusOverviewViewModel constructor parameter requires the same change to this signature, to
    // get(), and to this factory's constructor, create and fields.
    return new BonusOverviewViewModel(
        observeAccountsUseCase,
        provideBonusProgressUseCase,
        bonusFetcher,
        bonusNavigator,
        featureToggles,
        dialogPresenter,
        stringResolver,
        currencyProvider);
  }
}
