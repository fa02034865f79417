/*
 * Builds NewsFeedPresenter instances for Dagger from eleven dependencies. The constructor and
 * create only store one provider per dependency. get resolves all of them and passes the results
 * to newInstance, which calls the NewsFeedPresenter constructor in the same order. No presenter is
 * cached, so each get returns a new one, while sharing of the dependencies themselves depends on
 * each provider's scoping.
 */
package dk.meldenia.coopplus.home.feed;

import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.services.LocationProvider;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.home.HomeNavigator;
import dk.meldenia.coopplus.offers.data.GeoStoreOfferRepository;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;

public final class HomeViewModelFactory implements dagger.internal.Factory<NewsFeedPresenter> {
  private final javax.inject.Provider<TrackingManager> trackerProvider;

  private final javax.inject.Provider<LocationProvider> locationProvider;

  private final javax.inject.Provider<ProfileRepository> profileProvider;

  private final javax.inject.Provider<StoresRepository> storesProvider;

  private final javax.inject.Provider<GeoStoreOfferRepository> offersProvider;

  /**
   * Supplies the NewsFeedItemsSource passed sixth to the presenter.
   */
  private final javax.inject.Provider<NewsFeedItemsSource> dataSourceProvider;

  /**
   * Supplies the SurveyRatingSubmitter passed seventh, despite the field's name.
   */
  private final javax.inject.Provider<SurveyRatingSubmitter> settingsProvider;

  /**
   * Supplies the SurveyFeedbackSubmitter passed eighth, despite the field's name.
   */
  private final javax.inject.Provider<SurveyFeedbackSubmitter> preferencesProvider;

  /**
   * Supplies the PermissionChecker passed ninth.
   */
  private final javax.inject.Provider<PermissionChecker> archProvider;

  /**
   * Supplies the StringResolver passed tenth.
   */
  private final javax.inject.Provider<StringResolver> coreProvider;

  /**
   * Supplies the HomeNavigator passed last.
   */
  private final javax.inject.Provider<HomeNavigator> scopeProvider;

  public HomeViewModelFactory(javax.inject.Provider<TrackingManager> trackerProvider,
      javax.inject.Provider<LocationProvider> locationProvider, javax.inject.Provider<ProfileRepository> profileProvider,
      javax.inject.Provider<StoresRepository> storesProvider, javax.inject.Provider<GeoStoreOfferRepository> offersProvider,
      javax.inject.Provider<NewsFeedItemsSource> dataSourceProvider,
      javax.inject.Provider<SurveyRatingSubmitter> settingsProvider,
      javax.inject.Provider<SurveyFeedbackSubmitter> preferencesProvider, javax.inject.Provider<PermissionChecker> archProvider,
      javax.inject.Provider<StringResolver> coreProvider, javax.inject.Provider<HomeNavigator> scopeProvider) {
    this.trackerProvider = trackerProvider;
    this.locationProvider = locationProvider;
    this.profileProvider = profileProvider;
    this.storesProvider = storesProvider;
    this.offersProvider = offersProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.archProvider = archProvider;
    this.coreProvider = coreProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Static entry point that only wraps the eleven providers without resolving any, the same as
   * calling the constructor.
   */
  public static HomeViewModelFactory create(javax.inject.Provider<TrackingManager> trackerProvider,
      javax.inject.Provider<LocationProvider> locationProvider, javax.inject.Provider<ProfileRepository> profileProvider,
      javax.inject.Provider<StoresRepository> storesProvider, javax.inject.Provider<GeoStoreOfferRepository> offersProvider,
      javax.inject.Provider<NewsFeedItemsSource> dataSourceProvider,
      javax.inject.Provider<SurveyRatingSubmitter> settingsProvider,
      javax.inject.Provider<SurveyFeedbackSubmitter> preferencesProvider, javax.inject.Provider<PermissionChecker> archProvider,
      javax.inject.Provider<StringResolver> coreProvider, javax.inject.Provider<HomeNavigator> scopeProvider) {
    return new HomeViewModelFactory(trackerProvider, locationProvider, profileProvider, storesProvider, offersProvider, dataSourceProvider, settingsProvider, preferencesProvider, archProvider, coreProvider, scopeProvider);
  }

  /**
   * Builds from already resolved values without any provider. The parameter order mirrors the
   * NewsFeedPresenter constructor, so reordering one requires reordering the other and every
   * caller.
   */
  public static NewsFeedPresenter newInstance(TrackingManager tracker,
      LocationProvider locationProvider, ProfileRepository profile, StoresRepository storesProvider,
      GeoStoreOfferRepository offersRepository, NewsFeedItemsSource itemsSource,
      SurveyRatingSubmitter ratingSubmitter, SurveyFeedbackSubmitter feedbackSubmitter,
      PermissionChecker archProvider, StringResolver coreProvider, HomeNavigator scopeProvider) {
    return new NewsFeedPresenter(tracker, locationProvider, profile, storesProvider, offersRepository, itemsSource, ratingSubmitter, feedbackSubmitter, archProvider, coreProvider, scopeProvider);
  }

  @Override
  public NewsFeedPresenter get() {
    // Arguments are evaluated left to right, so all eleven providers run in field order on every
    // call. A failure in any provider aborts the call before the presenter is built.
    return newInstance(trackerProvider.get(), locationProvider.get(), profileProvider.get(), storesProvider.get(), offersProvider.get(), dataSourceProvider.get(), settingsProvider.get(), preferencesProvider.get(), archProvider.get(), coreProvider.get(), scopeProvider.get());
  }
}
