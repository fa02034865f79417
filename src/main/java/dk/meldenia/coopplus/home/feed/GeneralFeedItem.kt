/*
 * Models a general feed entry. It forwards the shared fields to FeedItem and adds an optional
 * video URL and video thumbnail URL.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.newsfeed.data.FeedType
import dk.meldenia.coopplus.newsfeed.data.NewsFeedInAppCallToAction

/**
 * Unlike FeedItem, this class gives inAppAction no default, so callers must pass it even when it
 * is null.
 */
data class GeneralFeedItem(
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
    val videoUrl: String?,
    val videoThumbnailUrl: String?,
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
