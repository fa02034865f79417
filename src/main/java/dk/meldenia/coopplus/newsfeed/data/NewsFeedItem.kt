/*
 * Models one news feed entry read from JSON by Gson, with each field bound to its JSON key through
 * SerializedName and the string id serving as its Entity key. Type flags are derived from feedType
 * and from the in-app call to action. Those flags feed a lazily computed listing rank that is
 * meant for sorting in ascending order.
 */
package dk.meldenia.coopplus.newsfeed.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.entity.Entity
import dk.meldenia.coopplus.core.utils.extensions.isToday

@Keep
data class NewsFeedItem(
    @SerializedName("Id")
    override val id: String,
    @SerializedName("MemberNumber")
    val memberNumber: Int,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("LongDescription")
    val longDescription: String?,
    @SerializedName("PublishDate")
    val publishedAt: org.threeten.bp.Instant,
    @SerializedName("ExpirationDate")
    val expiresAt: org.threeten.bp.Instant,
    @SerializedName("FeedType")
    val feedType: FeedType = FeedType.UNDEFINED,
    @SerializedName("Priority")
    val priority: Int = 0,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("VideoUrl")
    val videoUrl: String? = null,
    @SerializedName("VideoThumbnailUrl")
    val videoUrlThumbnail: String? = null,
    @SerializedName("Url")
    val url: String? = null,
    @SerializedName("LinkText")
    val linkText: String? = null,
    @SerializedName("ButtonLinkText")
    val buttonLinkText: String? = null,
    @SerializedName("Header")
    val header: String? = null,
    @SerializedName("InAppCallToAction")
    val inAppCallToAction: NewsFeedInAppCallToAction? = null,
) : Entity<String> {
    /**
     * Whether the news item is eligible for showing a survey.
     */
    var isEligibleForSurvey: Boolean = false

    val isBonusItemType = feedType == FeedType.BONUS

    /**
     * A null call to action or null values gives false, since null never equals 3.
     */
    val isLocalOfferType = inAppCallToAction?.values?.fromSystemId == 3

    val isLocalNewsType = inAppCallToAction?.values?.fromSystemId == 2

    val isLocalEventType = inAppCallToAction?.inAppAction == 30

    /**
     * Transient on the lazy delegate keeps Gson from writing the holder. The value is computed on
     * first read.
     */
    @delegate:Transient
    val isPublishedToday: Boolean by lazy { publishedAt.isToday() }

    // Sort rank: today's bonus items first, then today's local offers, then local events
    @delegate:Transient
    val listingPriority by lazy {
        // Branch order decides the rank. A bonus item published today gets 0 even if it is also a
        // local event. A local offer published yesterday with inAppAction 30 falls through to 2.
        // Everything else gets Int.MAX_VALUE, which puts it last.
        when {
            isPublishedToday && feedType == FeedType.BONUS -> 0
            isPublishedToday && isLocalOfferType -> 1
            isLocalEventType -> 2
            else -> Int.MAX_VALUE
        }
    }
}
