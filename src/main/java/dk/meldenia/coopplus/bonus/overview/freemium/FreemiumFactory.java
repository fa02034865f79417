/*
 * Dagger factory for BonusFreemiumViewModel, which needs nine collaborators: the account
 * observation and bonus progress use cases, a CoopBonusFetcher, a StringResolver, FeatureToggles,
 * a DialogPresenter, a BonusNavigator, a BonusEventListener and a CurrencyProvider. Its set
 * overlaps the overview factory's and adds the event listener, but it takes them in a different
 * order, with the string resolver fourth. Construction stores the providers, get() resolves them,
 * and newInstance is the only place here that calls the view model constructor.
 */
package dk.meldenia.coopplus.bonus.overview.freemium;

import dk.meldenia.coopplus.bonus.BonusEventListener;
import dk.meldenia.coopplus.bonus.data.coop.CoopBonusFetcher;
import dk.meldenia.coopplus.bonus.domain.factories.GetBonusProgressUseCase;
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase;
import dk.meldenia.coopplus.bonus.factories.BonusNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.money.CurrencyProvider;
import dk.meldenia.coopplus.core.resources.StringResolver;

public final class FreemiumFactory implements dagger.internal.Factory<BonusFreemiumViewModel> {
  /**
   * Providers are kept rather than values, so creating the factory triggers no dependency lookups.
   */
  private final javax.inject.Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider;

  private final javax.inject.Provider<GetBonusProgressUseCase> provideBonusProgressUseCaseProvider;

  private final javax.inject.Provider<CoopBonusFetcher> coopBonusFetcherProvider;

  private final javax.inject.Provider<StringResolver> stringResolverProvider;

  private final javax.inject.Provider<FeatureToggles> featureTogglesProvider;

  private final javax.inject.Provider<DialogPresenter> dialogPresenterProvider;

  private final javax.inject.Provider<BonusNavigator> bonusNavigatorProvider;

  /**
   * Present in this factory but not in the overview one; it supplies the eighth constructor
   * argument.
   */
  private final javax.inject.Provider<BonusEventListener> bonusEventListenerProvider;

  private final javax.inject.Provider<CurrencyProvider> currencyProvider;

  /**
   * This parameter order differs from the overview factory's, so wiring copied between the two
   * needs care. Each position here matches newInstance and the view model constructor.
   */
  public FreemiumFactory(
      javax.inject.Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      javax.inject.Provider<GetBonusProgressUseCase> provideBonusProgressUseCaseProvider,
      javax.inject.Provider<CoopBonusFetcher> coopBonusFetcherProvider,
      javax.inject.Provider<StringResolver> stringResolverProvider,
      javax.inject.Provider<FeatureToggles> featureTogglesProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider,
      javax.inject.Provider<BonusNavigator> bonusNavigatorProvider,
      javax.inject.Provider<BonusEventListener> bonusEventListenerProvider,
      javax.inject.Provider<CurrencyProvider> currencyProvider) {
    // No provider is called or null-checked here; a null provider surfaces as a
    // NullPointerException on the first get().
    this.observeAccountsUseCaseProvider = observeAccountsUseCaseProvider;
    this.provideBonusProgressUseCaseProvider = provideBonusProgressUseCaseProvider;
    this.coopBonusFetcherProvider = coopBonusFetcherProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.bonusNavigatorProvider = bonusNavigatorProvider;
    this.bonusEventListenerProvider = bonusEventListenerProvider;
    this.currencyProvider = currencyProvider;
  }

  @Override
  public BonusFreemiumViewModel get() {
    // Each call invokes all nine providers once, top to bottom, and returns a new view model. An
    // exception from any provider stops the build and reaches the caller, and the providers after
    // it in the list are not invoked.
    return newInstance(
        observeAccountsUseCaseProvider.get(),
        provideBonusProgressUseCaseProvider.get(),
        coopBonusFetcherProvider.get(),
        stringResolverProvider.get(),
        featureTogglesProvider.get(),
        dialogPresenterProvider.get(),
        bonusNavigatorProvider.get(),
        bonusEventListenerProvider.get(),
        currencyProvider.get());
  }

  /**
   * Static form of the constructor with identical parameters and order.
   */
  public static FreemiumFactory create(
      javax.inject.Provider<ObserveAccountsUseCase> observeAccountsUseCaseProvider,
      javax.inject.Provider<GetBonusProgressUseCase> provideBonusProgressUseCaseProvider,
      javax.inject.Provider<CoopBonusFetcher> coopBonusFetcherProvider,
      javax.inject.Provider<StringResolver> stringResolverProvider,
      javax.inject.Provider<FeatureToggles> featureTogglesProvider,
      javax.inject.Provider<DialogPresenter> dialogPresenterProvider,
      javax.inject.Provider<BonusNavigator> bonusNavigatorProvider,
      javax.inject.Provider<BonusEventListener> bonusEventListenerProvider,
      javax.inject.Provider<CurrencyProvider> currencyProvider) {
    return new FreemiumFactory(
        observeAccountsUseCaseProvider,
        provideBonusProgressUseCaseProvider,
        coopBonusFetcherProvider,
        stringResolverProvider,
        featureTogglesProvider,
        dialogPresenterProvider,
        bonusNavigatorProvider,
        bonusEventListenerProvider,
        currencyProvider);
  }

  /** Proxies {@link BonusFreemiumViewModel#<init>}. */
  public static BonusFreemiumViewModel newInstance(
      ObserveAccountsUseCase observeAccountsUseCase,
      GetBonusProgressUseCase provideBonusProgressUseCase,
      CoopBonusFetcher coopBonusFetcher,
      StringResolver stringResolver,
      FeatureToggles featureToggles,
      DialogPresenter dialogPresenter,
      BonusNavigator bonusNavigator,
      BonusEventListener bonusEventListener,
      CurrencyProvider currencyProvider) {
    // Values go to the constructor in the order received, with no checks. A change to the
    // BonusFreemiumViewModel constructor needs the same change here, in get(), in create, in this
    // factory's constructor and in its fields.
    return new BonusFreemiumViewModel(
        observeAccountsUseCase,
        provideBonusProgressUseCase,
        coopBonusFetcher,
        stringResolver,
        featureToggles,
        dialogPresenter,
        bonusNavigator,
        bonusEventListener,
        currencyProvider);
  }
}
