/*
 * Constructs StampCardOffersViewModel objects for Dagger from nine dependency providers. These
 * include the two stamp card offer queries, an OfferActivator, an OffersRouter, a DialogPresenter,
 * string and color resources, and two preference stores. The constructor and create() only store
 * providers; all resolution happens in get(), which pulls one value from each provider and passes
 * them through newInstance to the view model constructor. No view model is cached, so every get()
 * yields a new one.
 */
package dk.meldenia.coopplus.offers.overview.viewmodel;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersByChains;
import dk.meldenia.coopplus.offers.domain.providers.StampCardOffersByStatus;
import dk.meldenia.coopplus.offers.activation.OfferActivator;
import javax.inject.Provider;

/**
 * Fields keep providers rather than values, so dependencies are resolved on each get() call and
 * not when the factory is built.
 */
public final class OverviewViewModelFactory implements Factory<StampCardOffersViewModel> {
  private final Provider<StampCardOffersByChains> offerUseCase;

  private final Provider<StampCardOffersByStatus> offerRepository;

  private final Provider<OfferActivator> detailViewModel;

  private final Provider<ColorResources> navigator;

  private final Provider<OffersRouter> offersStore;

  private final Provider<DialogPresenter> dialogs;

  private final Provider<StringResolver> featureFlags;

  private final Provider<StorePreferences> sessionStore;

  private final Provider<OfferPreferences> offerCache;

  public OverviewViewModelFactory(Provider<StampCardOffersByChains> offerUseCaseProvider,
      Provider<StampCardOffersByStatus> offerRepositoryProvider,
      Provider<OfferActivator> detailViewModelProvider,
      Provider<ColorResources> navigatorProvider, Provider<OffersRouter> offersStoreProvider,
      Provider<DialogPresenter> dialogsProvider, Provider<StringResolver> featureFlagsProvider,
      Provider<StorePreferences> sessionStoreProvider,
      Provider<OfferPreferences> offerCacheProvider) {
    this.offerUseCase = offerUseCaseProvider;
    this.offerRepository = offerRepositoryProvider;
    this.detailViewModel = detailViewModelProvider;
    this.navigator = navigatorProvider;
    this.offersStore = offersStoreProvider;
    this.dialogs = dialogsProvider;
    this.featureFlags = featureFlagsProvider;
    this.sessionStore = sessionStoreProvider;
    this.offerCache = offerCacheProvider;
  }

  @Override
  public StampCardOffersViewModel get() {
    // Dependencies are resolved left to right in constructor order. If any provider throws, no
    // view model is built and the exception reaches the caller.
    return newInstance(offerUseCase.get(), offerRepository.get(), detailViewModel.get(), navigator.get(), offersStore.get(), dialogs.get(), featureFlags.get(), sessionStore.get(), offerCache.get());
  }

  public static OverviewViewModelFactory create(Provider<StampCardOffersByChains> offerUseCaseProvider,
      Provider<StampCardOffersByStatus> offerRepositoryProvider,
      Provider<OfferActivator> detailViewModelProvider,
      Provider<ColorResources> navigatorProvider, Provider<OffersRouter> offersStoreProvider,
      Provider<DialogPresenter> dialogsProvider, Provider<StringResolver> featureFlagsProvider,
      Provider<StorePreferences> sessionStoreProvider,
      Provider<OfferPreferences> offerCacheProvider) {
    // No get() call happens here, so any provider failure shows up only when this factory's get()
    // runs.
    return new OverviewViewModelFactory(offerUseCaseProvider, offerRepositoryProvider, detailViewModelProvider, navigatorProvider, offersStoreProvider, dialogsProvider, featureFlagsProvider, sessionStoreProvider, offerCacheProvider);
  }

  /**
   * Argument order must match the StampCardOffersViewModel constructor's parameters. This method
   * can be called directly with ready values, bypassing the providers.
   */
  public static StampCardOffersViewModel newInstance(StampCardOffersByChains offerUseCase,
      StampCardOffersByStatus offerRepository, OfferActivator detailViewModel,
      ColorResources navigator, OffersRouter offersStore, DialogPresenter dialogs,
      StringResolver featureFlags, StorePreferences sessionStore, OfferPreferences offerCache) {
    return new StampCardOffersViewModel(offerUseCase, offerRepository, detailViewModel, navigator, offersStore, dialogs, featureFlags, sessionStore, offerCache);
  }
}
