package dk.meldenia.coopplus.survey.data

/**
 * Only reference, rating and feedbackProvided are copied from state. isPending keeps the
 * SurveyModel default.
 */
fun SurveyRatingResponse.toSurveyModel(): SurveyModel {
  with(state){
    return SurveyModel(reference,rating,feedbackProvided)
  }
}


fun SurveyResultsResponse.toSurveyModels(): List<SurveyModel> {
     return this.surveys.map { SurveyModel(it.reference,it.rating, it.feedbackProvided) }
}
