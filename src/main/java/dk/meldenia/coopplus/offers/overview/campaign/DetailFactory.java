/*
 * Builds CampaignOffersViewModel instances for Dagger from twenty stored providers. The
 * constructor and create() only store the providers. get() pulls one value from each, in field
 * order, and passes all twenty to newInstance, which calls the view model constructor. newInstance
 * is public, so a caller that already holds the dependencies can skip the providers entirely.
 */
package dk.meldenia.coopplus.offers.overview.campaign;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.arch.helpers.ColorResources;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.analytics.OfferSelectionActions;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.offers.domain.OffersRepository;
import dk.meldenia.coopplus.offers.domain.model.InfoCardsProvider;
import dk.meldenia.coopplus.offers.domain.model.InfoCardsRefresher;
import dk.meldenia.coopplus.offers.domain.usecases.CombinedOffersUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.EpaperOffersStreamUseCase;
import dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController;
import dk.meldenia.coopplus.offers.domain.usecases.OfferActivator;
import dk.meldenia.coopplus.offers.domain.usecases.OfferItemMatcher;
import dk.meldenia.coopplus.offers.domain.usecases.RefreshOffersUseCase;
import javax.inject.Provider;

/**
 * The factory keeps no reference to any view model it returns, so each get() produces a separate
 * CampaignOffersViewModel built from dependencies requested anew on that call.
 */
public final class DetailFactory implements Factory<CampaignOffersViewModel> {
  /**
   * All twenty provider fields are final and set once in the constructor, and only get() reads
   * them. Adding a dependency therefore means editing the field list, the constructor, create(),
   * get() and newInstance in step.
   */
  private final Provider<ShoppingListOfferAdapter> adapterProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<DialogPresenter> dialogPresenterProvider;

  private final Provider<OffersRouter> routerProvider;

  private final Provider<OfferSelectionActions> selectionActionsProvider;

  private final Provider<StorePreferences> storePreferencesProvider;

  private final Provider<OfferPreferences> offerPreferencesProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<OfferActivator> offerActivatorProvider;

  /**
   * Its type is Provider<InfoCardsProvider>, a single provider level, so get() returns an
   * InfoCardsProvider directly.
   */
  private final Provider<InfoCardsProvider> infoCardsProviderProvider;

  private final Provider<IntroDialogController> introDialogControllerProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<ColorResources> colorResourcesProvider;

  private final Provider<InfoCardsRefresher> infoCardsRefresherProvider;

  private final Provider<CombinedOffersUseCase> combinedOffersUseCaseProvider;

  private final Provider<OfferItemMatcher> offerItemMatcherProvider;

  private final Provider<RefreshOffersUseCase> refreshOffersUseCaseProvider;

  /**
   * Eight of these twenty types, including this one and OffersTracker, are also requested by
   * OffersOverviewFactory. Whether both view models receive the same object depends on the binding
   * scope behind each provider, not on these factories.
   */
  private final Provider<EpaperOffersStreamUseCase> epaperOffersStreamUseCaseProvider;

  private final Provider<OffersTracker> offersTrackerProvider;

  /**
   * The twenty parameters all have distinct types, so a reordered call fails to compile instead of
   * storing one provider in another's field. The body only assigns and calls no provider.
   */
  public DetailFactory(Provider<ShoppingListOfferAdapter> adapterProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<DialogPresenter> dialogPresenterProvider, Provider<OffersRouter> routerProvider,
      Provider<OfferSelectionActions> selectionActionsProvider,
      Provider<StorePreferences> storePreferencesProvider,
      Provider<OfferPreferences> offerPreferencesProvider,
      Provider<StringResolver> stringResolverProvider, Provider<UserSession> userSessionProvider,
      Provider<OfferActivator> offerActivatorProvider,
      Provider<InfoCardsProvider> infoCardsProviderProvider,
      Provider<IntroDialogController> introDialogControllerProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<ColorResources> colorResourcesProvider,
      Provider<InfoCardsRefresher> infoCardsRefresherProvider,
      Provider<CombinedOffersUseCase> combinedOffersUseCaseProvider,
      Provider<OfferItemMatcher> offerItemMatcherProvider,
      Provider<RefreshOffersUseCase> refreshOffersUseCaseProvider,
      Provider<EpaperOffersStreamUseCase> epaperOffersStreamUseCaseProvider,
      Provider<OffersTracker> offersTrackerProvider) {
    // Each assignment pairs a parameter with the field of the same name. The order of assignment
    // does not matter, because nothing reads the fields until get().
    this.adapterProvider = adapterProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.routerProvider = routerProvider;
    this.selectionActionsProvider = selectionActionsProvider;
    this.storePreferencesProvider = storePreferencesProvider;
    this.offerPreferencesProvider = offerPreferencesProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.userSessionProvider = userSessionProvider;
    this.offerActivatorProvider = offerActivatorProvider;
    this.infoCardsProviderProvider = infoCardsProviderProvider;
    this.introDialogControllerProvider = introDialogControllerProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.colorResourcesProvider = colorResourcesProvider;
    this.infoCardsRefresherProvider = infoCardsRefresherProvider;
    this.combinedOffersUseCaseProvider = combinedOffersUseCaseProvider;
    this.offerItemMatcherProvider = offerItemMatcherProvider;
    this.refreshOffersUseCaseProvider = refreshOffersUseCaseProvider;
    this.epaperOffersStreamUseCaseProvider = epaperOffersStreamUseCaseProvider;
    this.offersTrackerProvider = offersTrackerProvider;
  }

  @Override
  public CampaignOffersViewModel get() {
    // Java evaluates the twenty get() calls left to right before newInstance runs. If a later
    // provider throws, objects already obtained from earlier ones are dropped and no view model is
    // returned.
    return newInstance(adapterProvider.get(), featureTogglesProvider.get(), dialogPresenterProvider.get(), routerProvider.get(), selectionActionsProvider.get(), storePreferencesProvider.get(), offerPreferencesProvider.get(), stringResolverProvider.get(), userSessionProvider.get(), offerActivatorProvider.get(), infoCardsProviderProvider.get(), introDialogControllerProvider.get(), offersRepositoryProvider.get(), colorResourcesProvider.get(), infoCardsRefresherProvider.get(), combinedOffersUseCaseProvider.get(), offerItemMatcherProvider.get(), refreshOffersUseCaseProvider.get(), epaperOffersStreamUseCaseProvider.get(), offersTrackerProvider.get());
  }

  /**
   * A static alternative to the constructor that performs no checks and returns a new factory on
   * every call.
   */
  public static DetailFactory create(Provider<ShoppingListOfferAdapter> adapterProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<DialogPresenter> dialogPresenterProvider, Provider<OffersRouter> routerProvider,
      Provider<OfferSelectionActions> selectionActionsProvider,
      Provider<StorePreferences> storePreferencesProvider,
      Provider<OfferPreferences> offerPreferencesProvider,
      Provider<StringResolver> stringResolverProvider, Provider<UserSession> userSessionProvider,
      Provider<OfferActivator> offerActivatorProvider,
      Provider<InfoCardsProvider> infoCardsProviderProvider,
      Provider<IntroDialogController> introDialogControllerProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<ColorResources> colorResourcesProvider,
      Provider<InfoCardsRefresher> infoCardsRefresherProvider,
      Provider<CombinedOffersUseCase> combinedOffersUseCaseProvider,
      Provider<OfferItemMatcher> offerItemMatcherProvider,
      Provider<RefreshOffersUseCase> refreshOffersUseCaseProvider,
      Provider<EpaperOffersStreamUseCase> epaperOffersStreamUseCaseProvider,
      Provider<OffersTracker> offersTrackerProvider) {
    // The argument order mirrors the constructor one for one. A new provider has to go into the
    // same slot in both lists.
    return new DetailFactory(adapterProvider, featureTogglesProvider, dialogPresenterProvider, routerProvider, selectionActionsProvider, storePreferencesProvider, offerPreferencesProvider, stringResolverProvider, userSessionProvider, offerActivatorProvider, infoCardsProviderProvider, introDialogControllerProvider, offersRepositoryProvider, colorResourcesProvider, infoCardsRefresherProvider, combinedOffersUseCaseProvider, offerItemMatcherProvider, refreshOffersUseCaseProvider, epaperOffersStreamUseCaseProvider, offersTrackerProvider);
  }

  /**
   * This method is public, so the view model can be assembled from plain objects. Its parameter
   * order matches the field order, and because each type occurs once, the compiler rejects swapped
   * arguments.
   */
  public static CampaignOffersViewModel newInstance(ShoppingListOfferAdapter adapter,
      FeatureToggles featureToggles, DialogPresenter dialogPresenter, OffersRouter router,
      OfferSelectionActions selectionActions, StorePreferences storePreferences,
      OfferPreferences offerPreferences, StringResolver stringResolver, UserSession userSession,
      OfferActivator offerActivator, InfoCardsProvider infoCardsProvider,
      IntroDialogController introDialogController, OffersRepository offersRepository,
      ColorResources colorResources, InfoCardsRefresher infoCardsRefresher,
      CombinedOffersUseCase combinedOffersUseCase, OfferItemMatcher offerItemMatcher,
      RefreshOffersUseCase refreshOffersUseCase,
      EpaperOffersStreamUseCase epaperOffersStreamUseCase, OffersTracker offersTracker) {
    // Arguments are forwarded unchanged and unchecked. Any null that reaches here is passed on to
    // the CampaignOffersViewModel constructor, which decides how to handle it.
    return new CampaignOffersViewModel(adapter, featureToggles, dialogPresenter, router, selectionActions, storePreferences, offerPreferences, stringResolver, userSession, offerActivator, infoCardsProvider, introDialogController, offersRepository, colorResources, infoCardsRefresher, combinedOffersUseCase, offerItemMatcher, refreshOffersUseCase, epaperOffersStreamUseCase, offersTracker);
  }
}
