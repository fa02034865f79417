/*
 * Wraps a GeneralFeedItem as a media row. Flags and URLs are computed once from feedType and
 * description, performAction routes by in-app action or url, and openMedia sends the video link
 * onward and then reports the selection.
 */
package dk.meldenia.coopplus.home.feed.items

import android.text.Spanned
import androidx.core.text.HtmlCompat
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.home.feed.GeneralFeedItem
import dk.meldenia.coopplus.home.feed.NewsFeedCallbacks
import dk.meldenia.coopplus.home.feed.NewsFeedNavigator
import dk.meldenia.coopplus.newsfeed.data.FeedType
import io.brivafen.mvvm.recycler.DiffableItem

class MediaFeedItem(
    item: GeneralFeedItem,
    stringResources: StringResolver,
    private val listener: NewsFeedNavigator,
    private val trackingInterface: NewsFeedCallbacks
) : BaseFeedItem<GeneralFeedItem>(item, stringResources) {
    @get:JvmName("hasText")
    val hasText: Boolean = (item.description?.length ?: 0) > 2
    val formattedText: Spanned = HtmlCompat.fromHtml(item.description ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    @get:JvmName("isImage")
    val imageType = item.feedType == FeedType.INTERNAL_LINK_IMAGE || item.feedType == FeedType.EXTERNAL_LINK_IMAGE
    val imageUrl = if (imageType) item.imageUrl else null
    @get:JvmName("isVideo")
    val videoType = item.feedType == FeedType.EXTERNAL_LINK_VIDEO || item.feedType == FeedType.INTERNAL_LINK_VIDEO
    /**
     * Holds the item's thumbnail URL, and only for the two video feed types.
     */
    val videoUrl = if (videoType) item.videoThumbnailUrl else null

    fun performAction() {
        if (item.hasInAppAction) {
            listener.onNavigate(item.inAppAction)
        } else {
            listener.onOpenDeepLink(item.url)
        }
    }

    fun openMedia() {
        // Precondition: item.videoUrl must be non-null, or !! throws NullPointerException before
        // any listener or tracking call.
        val mediaUrl = item.videoUrl!!

        when {
            // The suffix check is case-sensitive, so "clip.MP4" goes to onStoreOpened.
            mediaUrl.endsWith(".mp4") -> listener.onOpenUrl(mediaUrl)
            else -> listener.onStoreOpened(mediaUrl)
        }

        trackingInterface.onFeedItemSelected(this)
    }

    override fun hasSameContents(other: DiffableItem) = other is MediaFeedItem && other.item == item

    override fun isSameItem(other: DiffableItem) = other is MediaFeedItem && other.item.id == item.id
}
