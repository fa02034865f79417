/*
 * Turns home-screen content into the plain strings and maps that tracking events carry. Feed items
 * and geo offers become maps keyed by the TrackingKeys feed keys. Each Blob extension derives a
 * single value: a title, type, colour, size or priority. Missing data mostly becomes an empty
 * string or a fallback label rather than null.
 */
package dk.meldenia.coopplus.home

import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.NorthBlob
import dk.meldenia.coopplus.home.blobs.BlobType
import dk.meldenia.coopplus.home.feed.FeedItem
import dk.meldenia.coopplus.home.feed.LocalOfferFeedItem
import dk.meldenia.coopplus.newsfeed.data.FeedType
import dk.meldenia.coopplus.offers.data.model.GeoStoreOffer
import java.util.Locale

/**
 * The offer is always reported at placement "0", while feed items count from 1.
 */
fun GeoStoreOffer.extractGeoTrackingParams(feedListCount: Int) = mapOf(
    TrackingKeys.feedItemIdKey to localOffer.id,
    TrackingKeys.feedItemTitleKey to localOffer.title,
    TrackingKeys.feedItemTypeKey to "LocalOffer",
    TrackingKeys.feedItemPlacementKey to "0",
    TrackingKeys.feedListCountKey to feedListCount.toString()
)

fun FeedItem.extractTrackingParams(index: Int, feedListCount: Int): Map<String, String> {
    // The branches are checked from top to bottom, so a LocalOfferFeedItem is "LocalOffer"
    // whatever its feedType. Any feedType not listed gives "Unknown".
    val type = when {
        this is LocalOfferFeedItem -> "LocalOffer"
        this.feedType == FeedType.BONUS -> "Bonus"
        this.feedType == FeedType.INTERNAL_LINK_GENERAL -> "GeneralAndInternalLink"
        this.feedType == FeedType.INTERNAL_LINK_IMAGE -> "ImageAndInternalLink"
        this.feedType == FeedType.INTERNAL_LINK_VIDEO -> "VideoAndInternalLink"
        this.feedType == FeedType.EXTERNAL_LINK_GENERAL -> "GeneralAndExternalLink"
        this.feedType == FeedType.EXTERNAL_LINK_VIDEO -> "VideoAndExternalLink"
        this.feedType == FeedType.EXTERNAL_LINK_IMAGE -> "ImageAndExternalLink"
        else -> "Unknown"
    }
    // Placement is one-based, so index 0 gives "1". A null title is sent as "".
    return mapOf(
        TrackingKeys.feedItemIdKey to id,
        TrackingKeys.feedItemTitleKey to (title ?: ""),
        TrackingKeys.feedItemTypeKey to type,
        TrackingKeys.feedItemPlacementKey to (index + 1).toString(),
        TrackingKeys.feedListCountKey to feedListCount.toString()
    )
}

fun Blob.badgeTrackingTitle(): String {
    // Only an APPKUP_OFFERS badge gets a title, and any other badge or no badge gives "".
    return if (this.badge?.type == BlobType.APPKUP_OFFERS) "app kup" else ""
}

fun Blob.badgeTrackingSize(): String {
    return badge?.badgeSize?.trackingSize() ?: ""
}

/**
 * With no badge at all, the drawable is null, so the result is also "text".
 */
fun Blob.badgeTrackingType(): String {
    return if (this.badge?.drawable != null) "image" else "text"
}

fun Blob.trackingColor(): String {
    // The colour is shown as upper-case hex: 255 gives "FF", -1 gives "FFFFFFFF". No colour
    // gives "".
    return color?.let { Integer.toHexString(it.toInt()).uppercase(Locale.getDefault()) } ?: ""
}

fun Blob.Size.trackingSize(): String {
    return when (this) {
        Blob.Size.SMALL -> "small"
        Blob.Size.MEDIUM -> "medium"
        Blob.Size.LARGE -> "large"
        Blob.Size.XSMALL -> "xsmall"
    }
}

/**
 * NorthBlob is checked before type2 and falls back to key when analyticsTitle is null. The app kup
 * title embeds the label, so label "Sale" gives "app kup (Sale)" and a null label gives "app kup
 * ()".
 */
fun Blob.trackingTitle(): String {
    return when {
        this is NorthBlob -> this.analyticsTitle ?: this.key
        this.type2 == BlobType.APPKUP_OFFERS -> "app kup (${this.label ?: ""})"
        this.type2 == BlobType.BONUS -> "medlemsbonus"
        this.type2 == BlobType.PRIME -> "madkonto"
        this.type2 == BlobType.GAMES -> "play game"
        this.type2 == BlobType.GIFTS -> "gifts"
        this.type2 == BlobType.PERSONAL_OFFERS -> "personlige tilbud"
        this.type2 == BlobType.STAMPS -> "stamps"
        this.type2 == BlobType.CO2_FOOTPRINT -> "co2"
        else -> ""
    }
}

fun Blob.trackingType(): String {
    // A blob counts as an image only when it has an icon and neither a label nor a footnote.
    return if (icon != null && !hasLabel() && !hasFootnote()) "image" else "text"
}

/**
 * Only NORTH blobs get a number, which is sortOrder minus index: sortOrder 5 at index 2 gives "3".
 * Every other type reports "system".
 */
fun Blob.trackingPriority(index: Int): String {
    return if (this.type2 == BlobType.NORTH) {
        (this.sortOrder - index).toString()
    } else {
        "system"
    }
}

fun embeddedType() = "embedded"
