/*
 * Defines the sealed base of home-feed entries, so a when over its subclasses can be exhaustive.
 * It carries the common content and link fields and derives isExternalLink from feedType.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.newsfeed.data.FeedType
import dk.meldenia.coopplus.newsfeed.data.NewsFeedInAppCallToAction

sealed class FeedItem(
    open val id: String,
    open val title: String?,
    open val description: String?,
    open val publishedAt: org.threeten.bp.Instant,
    open val feedType: FeedType,
    open val imageUrl: String?,
    open val url: String?,
    open val linkText: String?,
    open val buttonLinkText: String?,
    open val hasInAppAction: Boolean,
    open val inAppAction: NewsFeedInAppCallToAction? = null,
) {
    /**
     * True only for the three EXTERNAL_LINK types, and false for every other feedType.
     */
    val isExternalLink: Boolean
        get() = when (feedType) {
            FeedType.EXTERNAL_LINK_GENERAL,
            FeedType.EXTERNAL_LINK_IMAGE,
            FeedType.EXTERNAL_LINK_VIDEO,
            -> true

            else -> false
        }
}
