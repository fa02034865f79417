package dk.meldenia.coopplus.home.feed;

import dk.meldenia.coopplus.survey.data.SurveyRepository;

/**
 * Each get() returns a new SurveyRatingSubmitter around the survey repository.
 */
public final class SurveyHandlerFactory implements h.b.d<SurveyRatingSubmitter> {
  private final k.a.a<SurveyRepository> surveyRepository;

  public SurveyHandlerFactory(k.a.a<SurveyRepository> surveyRepository) {
    this.surveyRepository = surveyRepository;
  }

  public static SurveyHandlerFactory create(k.a.a<SurveyRepository> surveyRepository) {
    return new SurveyHandlerFactory(surveyRepository);
  }

  public static SurveyRatingSubmitter newInstance(SurveyRepository surveyRepository) {
    return new SurveyRatingSubmitter(surveyRepository);
  }

  @Override
  public SurveyRatingSubmitter get() {
    return newInstance(surveyRepository.get());
  }
}
