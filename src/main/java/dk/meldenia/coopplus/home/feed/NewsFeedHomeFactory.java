package dk.meldenia.coopplus.home.feed;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedRepository;
import dk.meldenia.coopplus.survey.data.SurveyRepository;

/**
 * Dagger factory for NewsFeedItemsSource. It holds providers for the news-feed repository, the
 * survey repository and the feature toggles. Each call to get() resolves all three and passes them
 * to newInstance, so every call returns a new source.
 */
public final class NewsFeedHomeFactory implements dagger.internal.Factory<NewsFeedItemsSource> {
  private final javax.inject.Provider<NewsFeedRepository> newsFeedRepository;

  private final javax.inject.Provider<SurveyRepository> surveyRepository;

  /**
   * Despite its name, this provides a FeatureToggles instance.
   */
  private final javax.inject.Provider<FeatureToggles> featureFlags;

  public NewsFeedHomeFactory(javax.inject.Provider<NewsFeedRepository> newsFeedRepository,
      javax.inject.Provider<SurveyRepository> surveyRepository, javax.inject.Provider<FeatureToggles> featureFlags) {
    this.newsFeedRepository = newsFeedRepository;
    this.surveyRepository = surveyRepository;
    this.featureFlags = featureFlags;
  }

  public static NewsFeedHomeFactory create(javax.inject.Provider<NewsFeedRepository> newsFeedRepository,
      javax.inject.Provider<SurveyRepository> surveyRepository, javax.inject.Provider<FeatureToggles> featureFlags) {
    return new NewsFeedHomeFactory(newsFeedRepository, surveyRepository, featureFlags);
  }

  public static NewsFeedItemsSource newInstance(NewsFeedRepository newsFeedRepository,
      SurveyRepository surveyRepository, FeatureToggles featureToggles) {
    return new NewsFeedItemsSource(newsFeedRepository, surveyRepository, featureToggles);
  }

  @Override
  public NewsFeedItemsSource get() {
    // The providers are resolved on every call, in the order the NewsFeedItemsSource constructor
    // expects: news feed, survey, toggles.
    return newInstance(newsFeedRepository.get(), surveyRepository.get(), featureFlags.get());
  }
}
