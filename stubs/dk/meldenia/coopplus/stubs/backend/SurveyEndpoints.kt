// Stand-in for the app's backend, gateway "survey": the survey card of the news feed
// (survey/data/SurveyWebService.SurveyApi: rating, feedback and the results of the last days).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.Gson
import dk.meldenia.coopplus.survey.data.SurveyFeedbackRequest
import dk.meldenia.coopplus.survey.data.SurveyRatingRequest
import dk.meldenia.coopplus.survey.data.SurveyRatingResponse
import dk.meldenia.coopplus.survey.data.SurveyResultsResponse
import dk.meldenia.coopplus.survey.data.SurveyState
import okhttp3.mockwebserver.MockResponse

class SurveyEndpoints(gson: Gson) : GatewayEndpoints("survey", gson) {

    /** The member's surveys by reference (the receipt id of the bonus feed item they belong to). */
    val surveys = linkedMapOf<String, SurveyState>()

    /** The ratings' chain and store, and the feedback texts, by reference. */
    val ratedStores = mutableMapOf<String, SurveyRatingRequest>()
    val feedback = mutableMapOf<String, String>()

    override fun answer(call: BackendCall): MockResponse? = when {
        call.matches("GET", "surveys", "7") -> ok(SurveyResultsResponse(surveys.values.toList()))
        call.matches("POST", "surveys", "*", "feedback") -> {
            val reference = call.segments[1]
            feedback[reference] = gson.fromJson(call.body, SurveyFeedbackRequest::class.java).feedback
            val state = (surveys[reference] ?: SurveyState(reference, 0, false)).copy(feedbackProvided = true)
            surveys[reference] = state
            ok(SurveyRatingResponse("OK", state))
        }
        call.matches("POST", "surveys", "*") -> {
            val reference = call.segments[1]
            val request = gson.fromJson(call.body, SurveyRatingRequest::class.java)
            ratedStores[reference] = request
            val state = (surveys[reference] ?: SurveyState(reference, 0, false)).copy(rating = request.rating)
            surveys[reference] = state
            ok(SurveyRatingResponse("OK", state))
        }
        else -> null
    }
}
