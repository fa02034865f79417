/*
 * Builds PersonalOffersViewModel instances from twenty Provider fields. The constructor and create
 * only store the providers. get() resolves each provider once, left to right in parameter order,
 * and hands the twenty results to createInteractor, which calls the view model constructor with
 * them in that same order. The factory holds only providers, so every get() ends in a separate new
 * PersonalOffersViewModel; whether the dependencies inside are shared depends on what each
 * provider returns. The parameter lists of the constructor, create, get() and createInteractor
 * must stay aligned position by position.
 */
package dk.meldenia.coopplus.offers.overview.interactor;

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
import dk.meldenia.coopplus.offers.domain.usecases.OfferActivator;
import dk.meldenia.coopplus.offers.domain.usecases.OfferListLoader;
import dk.meldenia.coopplus.offers.domain.usecases.IntroDialogController;
import dk.meldenia.coopplus.offers.domain.usecases.OffersCount;
import dk.meldenia.coopplus.offers.domain.usecases.PersonalOffersRefresh;
import dk.meldenia.coopplus.offers.domain.usecases.StoreOffersZipper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, which extends Provider, so anything that asks for a
 * PersonalOffersViewModel through a Provider can be given this object and call get() on it.
 */
public final class InteractorFactory implements Factory<PersonalOffersViewModel> {
  /**
   * Fields hold providers, never resolved values, so constructing the factory fetches nothing and
   * every dependency is looked up again on each get(). Read each field by its type, because the
   * names do not always match, as with networkStateProvider, which supplies a StringResolver.
   */
  private final Provider<ShoppingListOfferAdapter> offerDataSourceProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<DialogPresenter> dialogHelperProvider;

  private final Provider<OffersRouter> analyticsTrackerProvider;

  private final Provider<OfferSelectionActions> offerAnalyticsProvider;

  private final Provider<StorePreferences> preferencesProvider;

  private final Provider<OfferPreferences> offerStoreProvider;

  private final Provider<StringResolver> networkStateProvider;

  /**
   * Supplies ColorResources; only its type and its position in get() matter to the wiring.
   */
  private final Provider<ColorResources> viewStateProvider;

  private final Provider<UserSession> currentUserProvider;

  /**
   * The providers from here to offerItemProvider supply OfferActivator, InfoCardsProvider,
   * IntroDialogController, OffersRepository and InfoCardsRefresher, which are the eleventh to
   * fifteenth view model arguments.
   */
  private final Provider<OfferActivator> offerFilterProvider;

  private final Provider<InfoCardsProvider> offerModelProvider;

  private final Provider<IntroDialogController> offerDetailsProvider;

  private final Provider<OffersRepository> offerPolicyProvider;

  private final Provider<InfoCardsRefresher> offerItemProvider;

  /**
   * OfferListLoader, StoreOffersZipper, PersonalOffersRefresh and OffersCount follow here and are
   * passed as the sixteenth to nineteenth arguments.
   */
  private final Provider<OfferListLoader> cancelOfferProvider;

  private final Provider<StoreOffersZipper> changeOfferProvider;

  private final Provider<PersonalOffersRefresh> offerPricingProvider;

  private final Provider<OffersCount> offerSelectionProvider;

  /**
   * OffersTracker provider, resolved last in get() and passed as the twentieth argument.
   */
  private final Provider<OffersTracker> offerConfigProvider;

  /**
   * Only stores the twenty references, with no null checks, so a null provider is accepted here
   * and shows up as a NullPointerException on the first get(). Parameter order equals field order
   * and the order get() uses.
   */
  public InteractorFactory(Provider<ShoppingListOfferAdapter> offerDataSourceProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<DialogPresenter> dialogHelperProvider,
      Provider<OffersRouter> analyticsTrackerProvider,
      Provider<OfferSelectionActions> offerAnalyticsProvider,
      Provider<StorePreferences> preferencesProvider,
      Provider<OfferPreferences> offerStoreProvider,
      Provider<StringResolver> networkStateProvider,
      Provider<ColorResources> viewStateProvider, Provider<UserSession> currentUserProvider,
      Provider<OfferActivator> offerFilterProvider, Provider<InfoCardsProvider> offerModelProvider,
      Provider<IntroDialogController> offerDetailsProvider,
      Provider<OffersRepository> offerPolicyProvider, Provider<InfoCardsRefresher> offerItemProvider,
      Provider<OfferListLoader> cancelOfferProvider,
      Provider<StoreOffersZipper> changeOfferProvider,
      Provider<PersonalOffersRefresh> offerPricingProvider,
      Provider<OffersCount> offerSelectionProvider, Provider<OffersTracker> offerConfigProvider) {
    this.offerDataSourceProvider = offerDataSourceProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.offerAnalyticsProvider = offerAnalyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.offerStoreProvider = offerStoreProvider;
    this.networkStateProvider = networkStateProvider;
    this.viewStateProvider = viewStateProvider;
    this.currentUserProvider = currentUserProvider;
    this.offerFilterProvider = offerFilterProvider;
    this.offerModelProvider = offerModelProvider;
    this.offerDetailsProvider = offerDetailsProvider;
    this.offerPolicyProvider = offerPolicyProvider;
    this.offerItemProvider = offerItemProvider;
    this.cancelOfferProvider = cancelOfferProvider;
    this.changeOfferProvider = changeOfferProvider;
    this.offerPricingProvider = offerPricingProvider;
    this.offerSelectionProvider = offerSelectionProvider;
    this.offerConfigProvider = offerConfigProvider;
  }

  /**
   * Every call resolves all twenty providers, one get() each, and then builds one new view model,
   * so three calls give three view models from sixty provider lookups. Java evaluates the
   * arguments left to right, so lookups run from offerDataSourceProvider through
   * offerConfigProvider. If one lookup throws, the later providers are not asked and no view model
   * is built.
   */
  @Override
  public PersonalOffersViewModel get() {
    return createInteractor(
        offerDataSourceProvider.get(),
        featureTogglesProvider.get(),
        dialogHelperProvider.get(),
        analyticsTrackerProvider.get(),
        offerAnalyticsProvider.get(),
        preferencesProvider.get(),
        offerStoreProvider.get(),
        networkStateProvider.get(),
        viewStateProvider.get(),
        currentUserProvider.get(),
        offerFilterProvider.get(),
        offerModelProvider.get(),
        offerDetailsProvider.get(),
        offerPolicyProvider.get(),
        offerItemProvider.get(),
        cancelOfferProvider.get(),
        changeOfferProvider.get(),
        offerPricingProvider.get(),
        offerSelectionProvider.get(),
        offerConfigProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same twenty parameters in the same order; it
   * adds no checks, keeps no cache and returns a new factory on each call.
   */
  public static InteractorFactory create(Provider<ShoppingListOfferAdapter> offerDataSourceProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<DialogPresenter> dialogHelperProvider,
      Provider<OffersRouter> analyticsTrackerProvider,
      Provider<OfferSelectionActions> offerAnalyticsProvider,
      Provider<StorePreferences> preferencesProvider,
      Provider<OfferPreferences> offerStoreProvider,
      Provider<StringResolver> networkStateProvider,
      Provider<ColorResources> viewStateProvider, Provider<UserSession> currentUserProvider,
      Provider<OfferActivator> offerFilterProvider, Provider<InfoCardsProvider> offerModelProvider,
      Provider<IntroDialogController> offerDetailsProvider,
      Provider<OffersRepository> offerPolicyProvider, Provider<InfoCardsRefresher> offerItemProvider,
      Provider<OfferListLoader> cancelOfferProvider,
      Provider<StoreOffersZipper> changeOfferProvider,
      Provider<PersonalOffersRefresh> offerPricingProvider,
      Provider<OffersCount> offerSelectionProvider, Provider<OffersTracker> offerConfigProvider) {
    return new InteractorFactory(offerDataSourceProvider, featureTogglesProvider, dialogHelperProvider, analyticsTrackerProvider, offerAnalyticsProvider, preferencesProvider, offerStoreProvider, networkStateProvider, viewStateProvider, currentUserProvider, offerFilterProvider, offerModelProvider, offerDetailsProvider, offerPolicyProvider, offerItemProvider, cancelOfferProvider, changeOfferProvider, offerPricingProvider, offerSelectionProvider, offerConfigProvider);
  }

  /**
   * Static, so a PersonalOffersViewModel can be built from ready instances without any providers.
   * Its parameter list is the contract that get() fills by position, from the
   * ShoppingListOfferAdapter first to the OffersTracker last.
   */
  public static PersonalOffersViewModel createInteractor(
      ShoppingListOfferAdapter offerDataSource, FeatureToggles featureToggles,
      DialogPresenter dialogHelper, OffersRouter analyticsTracker,
      OfferSelectionActions offerAnalytics, StorePreferences preferences,
      OfferPreferences offerStore, StringResolver networkState,
      ColorResources viewState, UserSession currentUser, OfferActivator offerFilter,
      InfoCardsProvider offerModel, IntroDialogController offerDetails,
      OffersRepository offerPolicy, InfoCardsRefresher offerItem, OfferListLoader cancelOffer,
      StoreOffersZipper changeOffer, PersonalOffersRefresh offerPricing,
      OffersCount offerSelection, OffersTracker offerConfig) {
    // Forwards all twenty arguments unchanged and in order. The twenty parameter types are all
    // different, so swapping two arguments of unrelated types will not compile. A new dependency
    // must go into the same slot in the fields, the constructor, get(), create and this method.
    return new PersonalOffersViewModel(offerDataSource, featureToggles, dialogHelper, analyticsTracker, offerAnalytics, preferences, offerStore, networkState, viewState, currentUser, offerFilter, offerModel, offerDetails, offerPolicy, offerItem, cancelOffer, changeOffer, offerPricing, offerSelection, offerConfig);
  }
}
