/*
 * Builds OffersOverviewViewModel instances for Dagger from ten stored providers. The constructor
 * only stores the providers. get() pulls one value from each and passes them to newInstance, which
 * calls the view model constructor. create() wraps the constructor, and newInstance can be called
 * on its own when the dependencies are already in hand.
 */
package dk.meldenia.coopplus.offers.overview;

import dagger.internal.Factory;
import dk.meldenia.coopplus.accounts.data.AccountRepository;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.domain.usecases.EpaperOffersStreamUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.LoadOffersUseCase;
import javax.inject.Provider;

/**
 * The factory holds no view model of its own, so every get() call returns a newly constructed
 * OffersOverviewViewModel rather than a cached one.
 */
public final class OffersOverviewFactory implements Factory<OffersOverviewViewModel> {
  /**
   * Each provider field is wired by its declared type, not its name. For example,
   * offerRepositoryProvider yields an OffersRouter, networkProvider a StringResolver and
   * sessionStateProvider an OffersTracker.
   */
  private final Provider<AccountRepository> accountsProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<OffersRouter> offerRepositoryProvider;

  private final Provider<OfferSelectionActions> offerCacheProvider;

  private final Provider<StorePreferences> settingsProvider;

  private final Provider<StringResolver> networkProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<LoadOffersUseCase> offerTabUseCaseProvider;

  private final Provider<EpaperOffersStreamUseCase> offersUseCaseProvider;

  private final Provider<OffersTracker> sessionStateProvider;

  /**
   * No provider is called here, so nothing is built until get(). A null provider is accepted and
   * only fails with a NullPointerException when get() dereferences it.
   */
  public OffersOverviewFactory(Provider<AccountRepository> accountsProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<OffersRouter> offerRepositoryProvider,
      Provider<OfferSelectionActions> offerCacheProvider,
      Provider<StorePreferences> settingsProvider, Provider<StringResolver> networkProvider,
      Provider<UserSession> userSessionProvider,
      Provider<LoadOffersUseCase> offerTabUseCaseProvider,
      Provider<EpaperOffersStreamUseCase> offersUseCaseProvider,
      Provider<OffersTracker> sessionStateProvider) {
    this.accountsProvider = accountsProvider;
    this.featuresProvider = featuresProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.offerCacheProvider = offerCacheProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
    this.userSessionProvider = userSessionProvider;
    this.offerTabUseCaseProvider = offerTabUseCaseProvider;
    this.offersUseCaseProvider = offersUseCaseProvider;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public OffersOverviewViewModel get() {
    // Providers are read in field order, once per call. Whether each returns a fresh or a shared
    // object depends on its binding, and if any provider throws, no view model is made.
    return newInstance(accountsProvider.get(), featuresProvider.get(), offerRepositoryProvider.get(), offerCacheProvider.get(), settingsProvider.get(), networkProvider.get(), userSessionProvider.get(), offerTabUseCaseProvider.get(), offersUseCaseProvider.get(), sessionStateProvider.get());
  }

  /**
   * All ten parameter types differ, so passing the providers in the wrong order fails to compile
   * instead of storing one in another's field.
   */
  public static OffersOverviewFactory create(Provider<AccountRepository> accountsProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<OffersRouter> offerRepositoryProvider,
      Provider<OfferSelectionActions> offerCacheProvider,
      Provider<StorePreferences> settingsProvider, Provider<StringResolver> networkProvider,
      Provider<UserSession> userSessionProvider,
      Provider<LoadOffersUseCase> offerTabUseCaseProvider,
      Provider<EpaperOffersStreamUseCase> offersUseCaseProvider,
      Provider<OffersTracker> sessionStateProvider) {
    return new OffersOverviewFactory(accountsProvider, featuresProvider, offerRepositoryProvider, offerCacheProvider, settingsProvider, networkProvider, userSessionProvider, offerTabUseCaseProvider, offersUseCaseProvider, sessionStateProvider);
  }

  /**
   * Forwards the ten objects in the same order that get() reads them, so a caller can build the
   * view model without any providers.
   */
  public static OffersOverviewViewModel newInstance(AccountRepository accounts,
      FeatureToggles features, OffersRouter offerRepository, OfferSelectionActions offerCache,
      StorePreferences settings, StringResolver network, UserSession userSession,
      LoadOffersUseCase offerTabUseCase, EpaperOffersStreamUseCase offersUseCase,
      OffersTracker sessionState) {
    return new OffersOverviewViewModel(accounts, features, offerRepository, offerCache, settings, network, userSession, offerTabUseCase, offersUseCase, sessionState);
  }
}
