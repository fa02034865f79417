/*
 * Posts a survey rating for a bonus feed item's receipt and shop, and returns the repository's
 * Single.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.survey.data.SurveyModel
import dk.meldenia.coopplus.survey.data.SurveyRepository
import io.reactivex.Single

class SurveyRatingSubmitter(private val surveyRepository: SurveyRepository) {
    fun submitRating(feedItem: BonusFeedItem, rating: Int): Single<SurveyModel> {
        // These assertions throw when the action or its values are missing.
        val inAppAction = feedItem.inAppAction!!
        val values = inAppAction.values!!

        // A missing receiptId, shopName or retail group is each replaced with an empty string.
        return this.surveyRepository.postRating(
                values.receiptId ?: "",
                values.shopName ?: "",
                values.retailGroup?.canonicalName ?: "",
                rating)
    }
}
