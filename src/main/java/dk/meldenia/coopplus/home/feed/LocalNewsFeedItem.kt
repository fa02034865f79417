/*
 * Holds a news entry for the home feed as an immutable value that extends FeedItem with two video
 * fields. The constructor passes the shared fields on to FeedItem and overrides each of them.
 * hashCode, equals and toString all cover the same thirteen properties, so equal items hash alike
 * and print alike.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.newsfeed.data.FeedType
import dk.meldenia.coopplus.newsfeed.data.NewsFeedInAppCallToAction
import org.threeten.bp.Instant

/**
 * Only videoUrl and videoThumbnailUrl are new here; both may be null.
 */
class LocalNewsFeedItem(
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
        val videoThumbnailUrl: String?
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
) {

    // hashCode, equals, and toString
    override fun hashCode(): Int {
        // Folds each property into the hash in constructor order, multiplying the running value by
        // 31 and adding 0 for a null field. For example, two fields hashing to 5 and 7 give 31 * 5
        // + 7 = 162. A new property needs adding here and in equals together, or equal items could
        // hash differently.
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + publishedAt.hashCode()
        result = 31 * result + feedType.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (linkText?.hashCode() ?: 0)
        result = 31 * result + (buttonLinkText?.hashCode() ?: 0)
        // A Boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (hasInAppAction) 1 else 0)
        result = 31 * result + (inAppAction?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (videoThumbnailUrl?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because of this type check, an item never equals a LocalOfferFeedItem, even when every
        // shared field matches.
        if (other !is LocalNewsFeedItem) return false

        // Each field is compared with ==, so two null values count as equal, and inAppAction uses
        // its own equals.
        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (publishedAt != other.publishedAt) return false
        if (feedType != other.feedType) return false
        if (imageUrl != other.imageUrl) return false
        if (url != other.url) return false
        if (linkText != other.linkText) return false
        if (buttonLinkText != other.buttonLinkText) return false
        if (hasInAppAction != other.hasInAppAction) return false
        if (inAppAction != other.inAppAction) return false
        if (videoUrl != other.videoUrl) return false
        if (videoThumbnailUrl != other.videoThumbnailUrl) return false

        return true
    }

    /**
     * Lists every property, including the nullable ones, which print as null.
     */
    override fun toString(): String {
        return "LocalNewsFeedItem(id=$id, title=$title, description=$description, publishedAt=$publishedAt, feedType=$feedType, imageUrl=$imageUrl, url=$url, linkText=$linkText, buttonLinkText=$buttonLinkText, hasInAppAction=$hasInAppAction, inAppAction=$inAppAction, videoUrl=$videoUrl, videoThumbnailUrl=$videoThumbnailUrl)"
    }
}
