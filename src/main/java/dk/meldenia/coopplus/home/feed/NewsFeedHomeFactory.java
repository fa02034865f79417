package dk.meldenia.coopplus.home.feed;

import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.newsfeed.data.NewsFeedRepository;
import dk.meldenia.coopplus.survey.data.SurveyRepository;

/**
 * Each get() builds a new NewsFeedItemsSource, so callers holding one never see another's
 * instance.
 */
public final class NewsFeedHomeFactory implements h.b.d<NewsFeedItemsSource> {
  private final k.a.a<NewsFeedRepository> newsFeedRepository;

  private final k.a.a<SurveyRepository> surveyRepository;

  private final k.a.a<FeatureToggles> featureFlags;

  public NewsFeedHomeFactory(k.a.a<NewsFeedRepository> newsFeedRepository,
      k.a.a<SurveyRepository> surveyRepository, k.a.a<FeatureToggles> featureFlags) {
    this.newsFeedRepository = newsFeedRepository;
    this.surveyRepository = surveyRepository;
    this.featureFlags = featureFlags;
  }

  public static NewsFeedHomeFactory create(k.a.a<NewsFeedRepository> newsFeedRepository,
      k.a.a<SurveyRepository> surveyRepository, k.a.a<FeatureToggles> featureFlags) {
    return new NewsFeedHomeFactory(newsFeedRepository, surveyRepository, featureFlags);
  }

  /**
   * Argument order must match the NewsFeedItemsSource constructor: news feed, then survey, then
   * toggles.
   */
  public static NewsFeedItemsSource newInstance(NewsFeedRepository newsFeedRepository,
      SurveyRepository surveyRepository, FeatureToggles featureToggles) {
    return new NewsFeedItemsSource(newsFeedRepository, surveyRepository, featureToggles);
  }

  @Override
  public NewsFeedItemsSource get() {
    return newInstance(newsFeedRepository.get(), surveyRepository.get(), featureFlags.get());
  }
}
