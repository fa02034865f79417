/*
 * Posts free-text survey feedback for the receipt behind a bonus feed item and returns the
 * repository's Single.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.survey.data.SurveyModel
import dk.meldenia.coopplus.survey.data.SurveyRepository
import io.reactivex.Single

class SurveyFeedbackSubmitter(private val surveyRepository: SurveyRepository) {
    fun submitFeedback(feedItem: BonusFeedItem, feedback: String): Single<SurveyModel> {
        // Both non-null assertions throw when the item lacks an in-app action or its values. A
        // null receiptId is sent as an empty string, and the rating is taken from the item itself.
        val inAppAction = feedItem.inAppAction!!
        val values = inAppAction.values!!

        return this.surveyRepository.postFeedback(values.receiptId ?: "", feedback, feedItem.rating)
    }
}
