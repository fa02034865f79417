/*
 * Holds a local event entry of the home feed: the shared feed fields plus a video link, its
 * thumbnail and a header.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.newsfeed.data.FeedType
import dk.meldenia.coopplus.newsfeed.data.NewsFeedInAppCallToAction
import org.threeten.bp.Instant

/**
 * Each shared field is overridden and passed straight to FeedItem's constructor.
 * NewsFeedItemsSource builds this from a NewsFeedItem, using its longDescription as the
 * description.
 */
data class LocalEventFeedItem(
    override val id: String,
    override val title: String?,
    override val description: String?,
    override val publishedAt: Instant,
    override val feedType: FeedType,
    override val imageUrl: String?,
    override val url: String?,
    override val linkText: String?,
    override val buttonLinkText: String?,
    override val hasInAppAction: Boolean,
    override val inAppAction: NewsFeedInAppCallToAction?,
    val videoUrl: String?,
    val videoUrlThumbnail: String?,
    val header: String?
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
    inAppAction
)
