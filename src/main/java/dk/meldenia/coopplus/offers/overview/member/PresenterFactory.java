/*
 * Builds MemberOffersViewModel instances from ten providers. The constructor and create store the
 * providers. get() resolves each one once, left to right, and passes the ten results to
 * createPresenter, which forwards them unchanged to the view model constructor. Only providers are
 * held, so each get() returns a separate new view model. Compared with the personal offers
 * factory, this set has no dialog, feature toggle, colour or user session dependency, and it uses
 * OffersRefreshUseCase and MemberOffersByGroup as its use cases.
 */
package dk.meldenia.coopplus.offers.overview.member;

import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.offers.OffersTracker;
import dk.meldenia.coopplus.offers.analytics.OffersRouter;
import dk.meldenia.coopplus.offers.data.ShoppingListOfferAdapter;
import dk.meldenia.coopplus.offers.data.core.OfferPreferences;
import dk.meldenia.coopplus.offers.domain.model.InfoCardsProvider;
import dk.meldenia.coopplus.offers.domain.model.InfoCardsRefresher;
import dk.meldenia.coopplus.offers.domain.usecases.MemberOffersByGroup;
import dk.meldenia.coopplus.offers.domain.usecases.OffersRefreshUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger's Factory is a Provider, so this object can stand wherever a Provider of
 * MemberOffersViewModel is expected.
 */
public final class PresenterFactory implements Factory<MemberOffersViewModel> {
  /**
   * Providers are held unresolved, and no dependency is fetched before get(). Match fields by
   * type, since names and types can differ, as with offerConfigProvider supplying OffersTracker.
   */
  private final Provider<ShoppingListOfferAdapter> offerDataSourceProvider;

  private final Provider<OffersRouter> analyticsTrackerProvider;

  /**
   * Supplies OffersRefreshUseCase, the third argument; the MemberOffersByGroup provider below is
   * the fourth.
   */
  private final Provider<OffersRefreshUseCase> fetchOffersProvider;

  private final Provider<MemberOffersByGroup> subscribeOfferProvider;

  private final Provider<InfoCardsProvider> offerModelProvider;

  private final Provider<InfoCardsRefresher> offerItemProvider;

  private final Provider<OffersTracker> offerConfigProvider;

  private final Provider<StringResolver> networkStateProvider;

  private final Provider<StorePreferences> preferencesProvider;

  private final Provider<OfferPreferences> offerStoreProvider;

  /**
   * Stores the ten references without checks, so a null provider passes here and fails with a
   * NullPointerException at the first get().
   */
  public PresenterFactory(
      Provider<ShoppingListOfferAdapter> offerDataSourceProvider,
      Provider<OffersRouter> analyticsTrackerProvider,
      Provider<OffersRefreshUseCase> fetchOffersProvider,
      Provider<MemberOffersByGroup> subscribeOfferProvider,
      Provider<InfoCardsProvider> offerModelProvider,
      Provider<InfoCardsRefresher> offerItemProvider,
      Provider<OffersTracker> offerConfigProvider,
      Provider<StringResolver> networkStateProvider,
      Provider<StorePreferences> preferencesProvider,
      Provider<OfferPreferences> offerStoreProvider) {
    this.offerDataSourceProvider = offerDataSourceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.fetchOffersProvider = fetchOffersProvider;
    this.subscribeOfferProvider = subscribeOfferProvider;
    this.offerModelProvider = offerModelProvider;
    this.offerItemProvider = offerItemProvider;
    this.offerConfigProvider = offerConfigProvider;
    this.networkStateProvider = networkStateProvider;
    this.preferencesProvider = preferencesProvider;
    this.offerStoreProvider = offerStoreProvider;
  }

  /**
   * One call means ten provider lookups and one new view model. Arguments evaluate left to right,
   * so a provider that throws stops the later lookups and no view model is created.
   */
  @Override
  public MemberOffersViewModel get() {
    return createPresenter(
        offerDataSourceProvider.get(),
        analyticsTrackerProvider.get(),
        fetchOffersProvider.get(),
        subscribeOfferProvider.get(),
        offerModelProvider.get(),
        offerItemProvider.get(),
        offerConfigProvider.get(),
        networkStateProvider.get(),
        preferencesProvider.get(),
        offerStoreProvider.get());
  }

  /**
   * Same as calling the constructor with these arguments; it returns a new factory each time.
   */
  public static PresenterFactory create(Provider<ShoppingListOfferAdapter> offerDataSourceProvider,
      Provider<OffersRouter> analyticsTrackerProvider,
      Provider<OffersRefreshUseCase> fetchOffersProvider,
      Provider<MemberOffersByGroup> subscribeOfferProvider,
      Provider<InfoCardsProvider> offerModelProvider,
      Provider<InfoCardsRefresher> offerItemProvider,
      Provider<OffersTracker> offerConfigProvider, Provider<StringResolver> networkStateProvider,
      Provider<StorePreferences> preferencesProvider,
      Provider<OfferPreferences> offerStoreProvider) {
    return new PresenterFactory(offerDataSourceProvider, analyticsTrackerProvider, fetchOffersProvider, subscribeOfferProvider, offerModelProvider, offerItemProvider, offerConfigProvider, networkStateProvider, preferencesProvider, offerStoreProvider);
  }

  /**
   * Static, so a MemberOffersViewModel can be built from ready instances. get() fills these ten
   * parameters by position, so their order must match the field order.
   */
  public static MemberOffersViewModel createPresenter(ShoppingListOfferAdapter offerDataSource,
      OffersRouter analyticsTracker, OffersRefreshUseCase fetchOffers,
      MemberOffersByGroup subscribeOffer, InfoCardsProvider offerModel,
      InfoCardsRefresher offerItem, OffersTracker offerConfig, StringResolver networkState,
      StorePreferences preferences, OfferPreferences offerStore) {
    // Passes every argument through in order. The ten types all differ, so swapping two unrelated
    // ones fails to compile. A new dependency needs the same slot in the fields, the constructor,
    // get(), create and here.
    return new MemberOffersViewModel(offerDataSource, analyticsTracker, fetchOffers, subscribeOffer, offerModel, offerItem, offerConfig, networkState, preferences, offerStore);
  }
}
