package dk.meldenia.coopplus.home.feed;

import dk.meldenia.coopplus.survey.data.SurveyRepository;

/**
 * Dagger factory for SurveyRatingSubmitter. Each call to get() resolves a SurveyRepository and
 * builds a new submitter from it.
 */
public final class SurveyHandlerFactory implements dagger.internal.Factory<SurveyRatingSubmitter> {
  private final javax.inject.Provider<SurveyRepository> surveyRepository;

  public SurveyHandlerFactory(javax.inject.Provider<SurveyRepository> surveyRepository) {
    this.surveyRepository = surveyRepository;
  }

  public static SurveyHandlerFactory create(javax.inject.Provider<SurveyRepository> surveyRepository) {
    return new SurveyHandlerFactory(surveyRepository);
  }

  /**
   * Builds the submitter directly from a repository, without going through a Provider.
   */
  public static SurveyRatingSubmitter newInstance(SurveyRepository surveyRepository) {
    return new SurveyRatingSubmitter(surveyRepository);
  }

  @Override
  public SurveyRatingSubmitter get() {
    return newInstance(surveyRepository.get());
  }
}
