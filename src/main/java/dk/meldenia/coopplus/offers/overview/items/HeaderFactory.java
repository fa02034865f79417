/*
 * Builds LocalOffersViewModel instances for Dagger from thirteen stored providers. The constructor
 * and create() only store them. get() reads each provider once, in field order, and passes the
 * results to newInstance, which calls the view model constructor. newInstance is public, so the
 * view model can also be assembled from objects already in hand.
 */
package dk.meldenia.coopplus.offers.overview.items;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.offers.domain.usecases.RefreshStoreOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.SortedLocalOffers;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;
import javax.inject.Provider;

/**
 * The factory keeps no reference to what it returns, so each get() call yields a separate
 * LocalOffersViewModel.
 */
public final class HeaderFactory implements Factory<LocalOffersViewModel> {
  private final Provider<ShoppingListOfferAdapter> adapterProvider;

  private final Provider<DialogPresenter> dialogPresenterProvider;

  private final Provider<OffersRouter> routerProvider;

  private final Provider<OfferSelectionActions> selectionActionsProvider;

  /**
   * This view model receives both a TrackingManager and an OffersTracker as separate arguments.
   * They are distinct types, so each arrives through its own provider and neither is derived from
   * the other here.
   */
  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<SortedLocalOffers> sortedLocalOffersProvider;

  private final Provider<RefreshStoreOffersUseCase> refreshStoreOffersUseCaseProvider;

  /**
   * Neither OffersOverviewFactory nor DetailFactory takes a StoresRepository or a
   * ProfileRepository, so these two reach only the local-offers view model, through this factory.
   */
  private final Provider<StoresRepository> storesRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<OffersTracker> offersTrackerProvider;

  /**
   * DetailFactory also takes StorePreferences, OfferPreferences and StringResolver, in the same
   * relative order. Whether both view models get the same objects depends on the bindings behind
   * the providers.
   */
  private final Provider<StorePreferences> storePreferencesProvider;

  private final Provider<OfferPreferences> offerPreferencesProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * All thirteen parameter types are distinct, so a reordered call fails to compile rather than
   * storing a provider in the wrong field. The body only assigns and calls no provider.
   */
  public HeaderFactory(Provider<ShoppingListOfferAdapter> adapterProvider,
      Provider<DialogPresenter> dialogPresenterProvider, Provider<OffersRouter> routerProvider,
      Provider<OfferSelectionActions> selectionActionsProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<SortedLocalOffers> sortedLocalOffersProvider,
      Provider<RefreshStoreOffersUseCase> refreshStoreOffersUseCaseProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<OffersTracker> offersTrackerProvider,
      Provider<StorePreferences> storePreferencesProvider,
      Provider<OfferPreferences> offerPreferencesProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.adapterProvider = adapterProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.routerProvider = routerProvider;
    this.selectionActionsProvider = selectionActionsProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.sortedLocalOffersProvider = sortedLocalOffersProvider;
    this.refreshStoreOffersUseCaseProvider = refreshStoreOffersUseCaseProvider;
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.offersTrackerProvider = offersTrackerProvider;
    this.storePreferencesProvider = storePreferencesProvider;
    this.offerPreferencesProvider = offerPreferencesProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public LocalOffersViewModel get() {
    // Java evaluates the arguments left to right. If any provider throws, values already obtained
    // are dropped and no view model is returned.
    return newInstance(adapterProvider.get(), dialogPresenterProvider.get(), routerProvider.get(), selectionActionsProvider.get(), trackingManagerProvider.get(), sortedLocalOffersProvider.get(), refreshStoreOffersUseCaseProvider.get(), storesRepositoryProvider.get(), profileRepositoryProvider.get(), offersTrackerProvider.get(), storePreferencesProvider.get(), offerPreferencesProvider.get(), stringResolverProvider.get());
  }

  /**
   * A static alternative to the constructor that adds no checks and returns a new factory on every
   * call.
   */
  public static HeaderFactory create(Provider<ShoppingListOfferAdapter> adapterProvider,
      Provider<DialogPresenter> dialogPresenterProvider, Provider<OffersRouter> routerProvider,
      Provider<OfferSelectionActions> selectionActionsProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<SortedLocalOffers> sortedLocalOffersProvider,
      Provider<RefreshStoreOffersUseCase> refreshStoreOffersUseCaseProvider,
      Provider<StoresRepository> storesRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<OffersTracker> offersTrackerProvider,
      Provider<StorePreferences> storePreferencesProvider,
      Provider<OfferPreferences> offerPreferencesProvider,
      Provider<StringResolver> stringResolverProvider) {
    return new HeaderFactory(adapterProvider, dialogPresenterProvider, routerProvider, selectionActionsProvider, trackingManagerProvider, sortedLocalOffersProvider, refreshStoreOffersUseCaseProvider, storesRepositoryProvider, profileRepositoryProvider, offersTrackerProvider, storePreferencesProvider, offerPreferencesProvider, stringResolverProvider);
  }

  /**
   * The parameter order matches the field order and get(). Nulls are not checked here and pass
   * straight to the LocalOffersViewModel constructor.
   */
  public static LocalOffersViewModel newInstance(ShoppingListOfferAdapter adapter,
      DialogPresenter dialogPresenter, OffersRouter router, OfferSelectionActions selectionActions,
      TrackingManager trackingManager, SortedLocalOffers sortedLocalOffers,
      RefreshStoreOffersUseCase refreshStoreOffersUseCase, StoresRepository storesRepository,
      ProfileRepository profileRepository, OffersTracker offersTracker,
      StorePreferences storePreferences, OfferPreferences offerPreferences,
      StringResolver stringResolver) {
    return new LocalOffersViewModel(adapter, dialogPresenter, router, selectionActions, trackingManager, sortedLocalOffers, refreshStoreOffersUseCase, storesRepository, profileRepository, offersTracker, storePreferences, offerPreferences, stringResolver);
  }
}
