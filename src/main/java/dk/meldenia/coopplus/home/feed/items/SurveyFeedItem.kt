/*
 * Turns a BonusFeedItem into a shopping-survey row. At construction it decides whether the survey
 * is hidden and, if not, which of four SurveyType stages applies, then exposes that stage's
 * message and required inputs for display. User input flows out through the two lambdas,
 * postRatingListener for ratings and postFeedbackListener for text. Taps on the action go to the
 * navigator and are always reported to tracking.
 */
package dk.meldenia.coopplus.home.feed.items

import android.text.Spanned
import android.widget.RatingBar
import androidx.core.text.HtmlCompat
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.utils.extensions.isBeforeNow
import dk.meldenia.coopplus.home.R
import dk.meldenia.coopplus.home.feed.BonusFeedItem
import dk.meldenia.coopplus.home.feed.NewsFeedCallbacks
import dk.meldenia.coopplus.home.feed.NewsFeedNavigator
import io.brivafen.mvvm.recycler.DiffableItem
import org.threeten.bp.Duration
import timber.log.Timber

class SurveyFeedItem(
    item: BonusFeedItem,
    stringResources: StringResolver,
    private val postRatingListener: (newRating: Int, item: BonusFeedItem) -> Unit,
    private val postFeedbackListener: (feedback: String, item: BonusFeedItem) -> Unit,
    private val listener: NewsFeedNavigator,
    private val trackingInterface: NewsFeedCallbacks
) : BaseFeedItem<BonusFeedItem>(item, stringResources) {

    /**
     * Hidden when surveys are disabled, when a survey is pending, or when the item is unrated and
     * not eligible; once a rating exists, eligibility no longer matters.
     */
    private val hideSurvey: Boolean = item.surveyEnabled.not() || item.isSurveyPending ||
            (item.rating == 0 && item.isEligibleForSurvey.not())

    // True while the item was published less than two days ago
    private val isExpired: Boolean = item.publishedAt.plus(Duration.ofDays(2)).isBeforeNow().not()

    /**
     * Checked in order. Example: rating 4, feedback given and published yesterday gives
     * FullFeedbackReplySurvey; the same item three days old falls through to FeedbackReplySurvey,
     * which asks for a rating again.
     */
    private val type: SurveyType? = if (!hideSurvey) {
        when {
            item.rating == 0 -> SurveyType.RateShoppingSurvey
            item.feedbackProvided.not() -> SurveyType.RegisteredFeedbackSurvey
            item.feedbackProvided && isExpired -> SurveyType.FullFeedbackReplySurvey
            else -> SurveyType.FeedbackReplySurvey
        }
    } else {
        null
    }

    val formattedText: Spanned = HtmlCompat.fromHtml(item.description ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)

    @get:JvmName("hasText")
    val hasText = item.description.isNullOrEmpty().not()
    /**
     * Falls back to RetailGroup.UNKNOWN's logo when the action, its values or retailGroup is
     * missing.
     */
    val logoResId = (item.inAppAction
        ?.values
        ?.retailGroup ?: RetailGroup.UNKNOWN).logoResId
    val shopName = item.inAppAction?.values?.shopName

    @get:JvmName("isSurveyShown")
    val showSurvey = (type != null)
    @get:JvmName("getSurveyMessageResId")
    val surveyTextId = type?.messageResId ?: R.string.empty
    @get:JvmName("isRatingRequired")
    val requiresRating = type?.ratingRequired ?: false
    @get:JvmName("isFeedbackRequired")
    val requiresFeedback = type?.feedbackRequired ?: false
    val rating = item.rating
    val isRated = (rating > 0)

    /**
     * Only a null button text gets the default label; an empty string is kept as it is.
     */
    val actionText = item.buttonLinkText ?: stringResources.getString(R.string.home_feed_item_default_action)

    /**
     * fromUser filters out changes set by code, so only user input is posted; a rating such as 3.5
     * is truncated to 3.
     */
    val ratingChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, fromUser ->
        if (fromUser) postRatingListener(rating.toInt(), item)
    }

    // "*" is sent when the survey is submitted without written feedback
    fun submitWithoutFeedback() {
        postFeedbackListener("*", item)
    }

    /**
     * Empty input becomes "*" through submitWithoutFeedback, while whitespace such as " " is not
     * empty and is posted unchanged.
     */
    fun submitFeedback(feedback: String) {
        feedback
            .takeIf { it.isNotEmpty() }
            ?.let { postFeedbackListener(it, item) }
            ?: submitWithoutFeedback()
    }

    fun performAction() {
        when {
            item.hasInAppAction -> listener.onNavigate(item.inAppAction)
            // Reached only when there is no in-app action; if neither branch applies, the case is
            // logged as both a warning and an error and no navigation happens.
            actionable -> listener.onOpenDeepLink(item.url)
            else -> {
                Timber.w("Invalid news feed action: %s", item)
                Timber.e(UnsupportedOperationException("Invalid news feed action: $item"))
            }
        }

        trackingInterface.onFeedItemSelected(this)
    }

    override fun isSameItem(other: DiffableItem) = other is SurveyFeedItem && other.item.id == item.id

    override fun hasSameContents(other: DiffableItem) = other is SurveyFeedItem && other.item == item

    sealed class SurveyType(
        val messageResId: Int,
        val ratingRequired: Boolean,
        val feedbackRequired: Boolean
    ) {
        object RateShoppingSurvey : SurveyType(R.string.survey_rate_shopping_experience, true, false)
        object RegisteredFeedbackSurvey : SurveyType(R.string.survey_answer_registered_provide_feedback, false, true)
        object FullFeedbackReplySurvey : SurveyType(R.string.survey_feedback_reply_full, false, false)
        object FeedbackReplySurvey : SurveyType(R.string.survey_feedback_reply, true, false)
    }
}
