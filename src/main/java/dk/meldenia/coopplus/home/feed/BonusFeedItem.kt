/*
 * Models a bonus entry in the home feed. It passes the shared feed fields up to FeedItem and adds
 * survey state: whether surveys are enabled, eligibility, a rating, whether feedback was provided
 * and whether a survey is pending.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.newsfeed.data.FeedType
import dk.meldenia.coopplus.newsfeed.data.NewsFeedInAppCallToAction

/**
 * Each overridden field is also passed to the FeedItem constructor, so the base and subclass hold
 * the same values.
 */
data class BonusFeedItem(
    override val id: String,
    override val title: String?,
    override val description: String?,
    override val publishedAt: org.threeten.bp.Instant,
    override val feedType: FeedType,
    override val imageUrl: String?,
    override val url: String?,
    override val linkText: String?,
    override val buttonLinkText: String?,
    override val hasInAppAction: Boolean,
    override val inAppAction: NewsFeedInAppCallToAction?,
    val surveyEnabled: Boolean,
    val isEligibleForSurvey: Boolean,
    val rating: Int,
    val feedbackProvided: Boolean,
    val isSurveyPending: Boolean,
) : FeedItem(
    id,
    title,
    description,
    publishedAt,
    feedType,
    imageUrl,
    url,
    linkText,
    buttonLinkText,
    hasInAppAction,
    inAppAction,
)
