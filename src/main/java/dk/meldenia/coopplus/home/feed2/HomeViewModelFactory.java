package dk.meldenia.coopplus.home.feed2;

import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.services.LocationProvider;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.home.HomeNavigator;
import dk.meldenia.coopplus.home.feed.NewsFeedItemsSource;
import dk.meldenia.coopplus.home.feed.SurveyFeedbackSubmitter;
import dk.meldenia.coopplus.home.feed.SurveyRatingSubmitter;
import dk.meldenia.coopplus.offers.data.GeoStoreOfferRepository;
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dk.meldenia.coopplus.stores.factory.StoresRepository;

/**
 * Builds a new NewsFeedPresenter on every get(). Field names do not always match their types:
 * settingsProvider holds the SurveyRatingSubmitter and preferencesProvider holds the
 * SurveyFeedbackSubmitter.
 */
public final class HomeViewModelFactory implements h.b.d<NewsFeedPresenter> {
  private final k.a.a<TrackingManager> trackerProvider;

  private final k.a.a<LocationProvider> locationProvider;

  private final k.a.a<ProfileRepository> profileProvider;

  private final k.a.a<StoresRepository> storesProvider;

  private final k.a.a<GeoStoreOfferRepository> offersProvider;

  private final k.a.a<NewsFeedItemsSource> dataSourceProvider;

  /**
   * Supplies the SurveyRatingSubmitter, despite the field's name.
   */
  private final k.a.a<SurveyRatingSubmitter> settingsProvider;

  /**
   * Supplies the SurveyFeedbackSubmitter, despite the field's name.
   */
  private final k.a.a<SurveyFeedbackSubmitter> preferencesProvider;

  private final k.a.a<PermissionChecker> archProvider;

  private final k.a.a<StringResolver> coreProvider;

  private final k.a.a<HomeNavigator> scopeProvider;

  public HomeViewModelFactory(k.a.a<TrackingManager> trackerProvider,
      k.a.a<LocationProvider> locationProvider, k.a.a<ProfileRepository> profileProvider,
      k.a.a<StoresRepository> storesProvider, k.a.a<GeoStoreOfferRepository> offersProvider,
      k.a.a<NewsFeedItemsSource> dataSourceProvider,
      k.a.a<SurveyRatingSubmitter> settingsProvider,
      k.a.a<SurveyFeedbackSubmitter> preferencesProvider, k.a.a<PermissionChecker> archProvider,
      k.a.a<StringResolver> coreProvider, k.a.a<HomeNavigator> scopeProvider) {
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

  public static HomeViewModelFactory create(k.a.a<TrackingManager> trackerProvider,
      k.a.a<LocationProvider> locationProvider, k.a.a<ProfileRepository> profileProvider,
      k.a.a<StoresRepository> storesProvider, k.a.a<GeoStoreOfferRepository> offersProvider,
      k.a.a<NewsFeedItemsSource> dataSourceProvider,
      k.a.a<SurveyRatingSubmitter> settingsProvider,
      k.a.a<SurveyFeedbackSubmitter> preferencesProvider, k.a.a<PermissionChecker> archProvider,
      k.a.a<StringResolver> coreProvider, k.a.a<HomeNavigator> scopeProvider) {
    return new HomeViewModelFactory(trackerProvider, locationProvider, profileProvider, storesProvider, offersProvider, dataSourceProvider, settingsProvider, preferencesProvider, archProvider, coreProvider, scopeProvider);
  }

  /**
   * The eleven arguments go to NewsFeedPresenter in the same order. Several of them share a type
   * with nothing else in the list, so a swap of two same-looking names will not compile. Two
   * arguments of one type would be the exception, and none exist here.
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
    // get() is called on all eleven fields for each presenter. The order must match newInstance:
    // tracker, location, profile, stores, offers, items source, rating, feedback, permissions,
    // strings, navigator.
    return newInstance(trackerProvider.get(), locationProvider.get(), profileProvider.get(), storesProvider.get(), offersProvider.get(), dataSourceProvider.get(), settingsProvider.get(), preferencesProvider.get(), archProvider.get(), coreProvider.get(), scopeProvider.get());
  }
}
