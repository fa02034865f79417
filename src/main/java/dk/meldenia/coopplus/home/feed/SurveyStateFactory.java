package dk.meldenia.coopplus.home.feed;

import dk.meldenia.coopplus.survey.data.SurveyRepository;

/**
 * Dagger factory for SurveyFeedbackSubmitter. Each call to get() resolves a SurveyRepository and
 * builds a new submitter from it.
 */
public final class SurveyStateFactory implements dagger.internal.Factory<SurveyFeedbackSubmitter> {
  private final javax.inject.Provider<SurveyRepository> surveyRepository;

  public SurveyStateFactory(javax.inject.Provider<SurveyRepository> surveyRepository) {
    this.surveyRepository = surveyRepository;
  }

  public static SurveyStateFactory create(javax.inject.Provider<SurveyRepository> surveyRepository) {
    return new SurveyStateFactory(surveyRepository);
  }

  /**
   * Builds the submitter directly from a repository, without going through a Provider.
   */
  public static SurveyFeedbackSubmitter newInstance(SurveyRepository surveyRepository) {
    return new SurveyFeedbackSubmitter(surveyRepository);
  }

  @Override
  public SurveyFeedbackSubmitter get() {
    return newInstance(surveyRepository.get());
  }
}
