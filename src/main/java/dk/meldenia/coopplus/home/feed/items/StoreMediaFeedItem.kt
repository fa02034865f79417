/*
 * Wraps a LocalNewsFeedItem as a store media row that also keeps the store name. It derives image
 * and video flags from feedType, routes taps by in-app action or url, and opens the video link.
 */
package dk.meldenia.coopplus.home.feed.items

import android.text.Spanned
import androidx.core.text.HtmlCompat
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.home.feed.LocalNewsFeedItem
import dk.meldenia.coopplus.home.feed.NewsFeedCallbacks
import dk.meldenia.coopplus.home.feed.NewsFeedNavigator
import dk.meldenia.coopplus.newsfeed.data.FeedType
import io.brivafen.mvvm.recycler.DiffableItem

class StoreMediaFeedItem(
    item: LocalNewsFeedItem,
    stringResources: StringResolver,
    val storeName: String,
    private val listener: NewsFeedNavigator,
    private val trackingInterface: NewsFeedCallbacks
) : BaseFeedItem<LocalNewsFeedItem>(item, stringResources) {
    /**
     * Text shows only past two characters: "ab" gives false, "abc" gives true.
     */
    @get:JvmName("hasText")
    val hasText: Boolean = (item.description?.length ?: 0) > 2
    val formattedText: Spanned = HtmlCompat.fromHtml(item.description ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    @get:JvmName("isImage")
    val imageType = item.feedType == FeedType.INTERNAL_LINK_IMAGE || item.feedType == FeedType.EXTERNAL_LINK_IMAGE
    val imageUrl = if (imageType) item.imageUrl else null
    @get:JvmName("isVideo")
    val videoType = item.feedType == FeedType.EXTERNAL_LINK_VIDEO || item.feedType == FeedType.INTERNAL_LINK_VIDEO
    /**
     * Holds the thumbnail URL, and stays null unless feedType is one of the video types.
     */
    val videoUrl = if (videoType) item.videoThumbnailUrl else null

    fun performAction() {
        if (item.hasInAppAction) {
            listener.onNavigate(item.inAppAction)
        } else {
            listener.onOpenDeepLink(item.url)
        }
    }

    /**
     * Returns null and does nothing, tracking included, when item.videoUrl is null. Otherwise a
     * case-sensitive ".mp4" suffix goes to onOpenUrl and anything else to onStoreOpened, and then
     * the selection is reported.
     */
    fun openMedia(): Unit? = item.videoUrl?.let { mediaUrl ->
        when {
            mediaUrl.endsWith(".mp4") -> listener.onOpenUrl(mediaUrl)
            else -> listener.onStoreOpened(mediaUrl)
        }

        trackingInterface.onFeedItemSelected(this)
    }

    override fun hasSameContents(other: DiffableItem) = other is StoreMediaFeedItem && other.item == item

    override fun isSameItem(other: DiffableItem) = other is StoreMediaFeedItem && other.item.id == item.id
}
