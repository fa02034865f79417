package dk.meldenia.coopplus.home.feed;

import dk.meldenia.coopplus.survey.data.SurveyRepository;

/**
 * Each get() returns a new SurveyFeedbackSubmitter around the survey repository.
 */
public final class SurveyStateFactory implements h.b.d<SurveyFeedbackSubmitter> {
  private final k.a.a<SurveyRepository> surveyRepository;

  public SurveyStateFactory(k.a.a<SurveyRepository> surveyRepository) {
    this.surveyRepository = surveyRepository;
  }

  public static SurveyStateFactory create(k.a.a<SurveyRepository> surveyRepository) {
    return new SurveyStateFactory(surveyRepository);
  }

  public static SurveyFeedbackSubmitter newInstance(SurveyRepository surveyRepository) {
    return new SurveyFeedbackSubmitter(surveyRepository);
  }

  @Override
  public SurveyFeedbackSubmitter get() {
    return newInstance(surveyRepository.get());
  }
}
