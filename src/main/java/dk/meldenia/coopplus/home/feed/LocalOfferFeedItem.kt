/*
 * Holds a time-limited offer for the home feed as an immutable value that adds a required expiry
 * Instant to the FeedItem fields. All twelve properties take part in equality, hashing and the
 * printed form, so two offers that differ only in expiry are distinct values.
 */
package dk.meldenia.coopplus.home.feed

import dk.meldenia.coopplus.newsfeed.data.FeedType
import dk.meldenia.coopplus.newsfeed.data.NewsFeedInAppCallToAction
import org.threeten.bp.Instant

/**
 * expiresAt is non-null, unlike most of the text and link fields.
 */
class LocalOfferFeedItem(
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
        val expiresAt: Instant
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
        // Combines the fields in declaration order as result = 31 * result + fieldHash, with 0
        // standing in for a null. For example, a running value of 2 followed by a field hashing to
        // 4 gives 66.
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + publishedAt.hashCode()
        result = 31 * result + feedType.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (linkText?.hashCode() ?: 0)
        result = 31 * result + (buttonLinkText?.hashCode() ?: 0)
        result = 31 * result + (if (hasInAppAction) 1 else 0)
        result = 31 * result + (inAppAction?.hashCode() ?: 0)
        // expiresAt cannot be null, so its hash is added directly.
        result = 31 * result + expiresAt.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects any other type, including LocalNewsFeedItem with identical shared fields.
        if (other !is LocalOfferFeedItem) return false

        // Checks fields one by one and stops at the first difference; two null values compare
        // equal.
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
        // Two offers that match in every other field but expire at different instants are not
        // equal.
        if (expiresAt != other.expiresAt) return false

        return true
    }

    override fun toString(): String {
        return "LocalOfferFeedItem(id=$id, title=$title, description=$description, publishedAt=$publishedAt, feedType=$feedType, imageUrl=$imageUrl, url=$url, linkText=$linkText, buttonLinkText=$buttonLinkText, hasInAppAction=$hasInAppAction, inAppAction=$inAppAction, expiresAt=$expiresAt)"
    }
}
