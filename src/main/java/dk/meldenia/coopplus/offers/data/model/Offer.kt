/*
 * Models one offer as read from JSON and stored as an entity keyed by activityId, and derives
 * display text and lookups from its fields. The secondary constructor builds an offer with an
 * empty image list. The text-building members fetch localized strings through CoreComponent's
 * navigator, so that component must be reachable whenever they are read. The day checks compare
 * dates with isSameLocalDateTimeDay rather than by full timestamp.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.isSameLocalDateTimeDay
import org.threeten.bp.LocalDateTime

@Keep
data class Offer(
        @SerializedName("activityId")
        val activityId: String,
        @SerializedName("id")
        val offerId: String,
        @SerializedName("chain")
        val chain: Chain?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("itemDescription")
        val description: String?,
        @SerializedName("price")
        val price: MonetaryValue?,
        @SerializedName("normalPrice")
        val normalPrice: MonetaryValue?,
        @SerializedName("savingsStatement")
        val savingsStatement: MonetaryValue?,
        @SerializedName("priceComparison")
        val priceComparison: String?,
        @SerializedName("bonus")
        val bonus: Bonus?,
        @SerializedName("category")
        val category: Category2?,
        @SerializedName("offerType")
        val offerType: OfferType,
        @SerializedName("isFreeChoice")
        val isFreeChoice: Boolean,
        @SerializedName("isAnglemark")
        val isAnglemark: Boolean,
        @SerializedName("isEcological")
        val isEcological: Boolean,
        @SerializedName("validFromDate")
        val validFromDate: LocalDateTime,
        @SerializedName("validToDate")
        val validToDate: LocalDateTime,
        @SerializedName("itemAmountDescription")
        val amountDescription: String?,
        @SerializedName("itemAmountLimitationsDescription")
        val amountLimitationsDescription: String?,
        @SerializedName("itemQuantityDescription")
        val quantityDescription: String?,
        @SerializedName("imageUrls")
        val imageUrls: List<ImageUrl> = emptyList()

) : dk.meldenia.coopplus.core.database.entity.Entity<String> {

    // Takes the same parameters as the primary constructor except imageUrls, which it always sets
    // to an empty list.
    constructor(
            activityId: String,
            offerId: String,
            chain: Chain?,
            title: String?,
            description: String?,
            price: MonetaryValue?,
            normalPrice: MonetaryValue?,
            savingsStatement: MonetaryValue?,
            priceComparison: String?,
            bonus: Bonus?,
            category: Category2?,
            offerType: OfferType,
            isFreeChoice: Boolean,
            isAnglemark: Boolean,
            isEcological: Boolean,
            validFromDate: LocalDateTime,
            validToDate: LocalDateTime,
            amountDescription: String?,
            amountLimitationsDescription: String?,
            quantityDescription: String?
    ) : this(activityId, offerId, chain, title, description, price, normalPrice, savingsStatement,
            priceComparison, bonus, category, offerType, isFreeChoice, isAnglemark, isEcological,
            validFromDate, validToDate, amountDescription, amountLimitationsDescription,
            quantityDescription, emptyList())

    // The entity key is activityId, not the JSON id held in offerId, so two offers sharing an
    // activityId share one key.
    override val id
        get() = activityId

    // Shopping-list references use offerId, not the entity id.
    val shoppingListId: String
        get() = offerId

    // Picks the first image in list order whatever its pictureType, or null when the list is
    // empty.
    val firstImageUrl: String?
        get() = imageUrls.firstOrNull()?.url

    val formattedDatePeriod: String
        get() {
            // A start and end on the same day get a fixed one-day text. Otherwise the template is
            // filled with day-of-month and short month for both ends, so the 3rd to the 9th passes
            // 3, the start month, 9 and the end month.
            return if (validFromDate.isSameLocalDateTimeDay(validToDate)) {
                CoreComponent.getComponent().navigator.getString(R.string.local_offers_one_day_validity)
            } else {
                CoreComponent.getComponent()
                        .navigator
                        .getString(
                                R.string.local_offers_valid_period,
                                validFromDate.dayOfMonth,
                                DateFormats.formatMonthShortFromDateTime(validFromDate),
                                validToDate.dayOfMonth,
                                DateFormats.formatMonthShortFromDateTime(validToDate))
            }
        }

    val formattedTitle: String
        get() {
            val builder = StringBuilder()
            // A null or empty quantity is skipped, so no leading space appears. Quantity "2 stk."
            // with title "Milk" gives "2 stk. Milk". A null title leaves the quantity followed by
            // a trailing space.
            if (quantityDescription.isNullOrEmpty().not()) {
                builder.append(quantityDescription).append(" ")
            }
            builder.append(title.orEmpty())
            return builder.toString()
        }

    // Returns the url of the first image whose type matches and ignores later images of that type.
    // Returns null when none matches.
    fun getImageUrlByType(imageType: ImageUrl.Type) = imageUrls.firstOrNull {
        it.pictureType == imageType
    }?.url

    // Appends the non-empty parts in a fixed order, each followed by a blank line: amount,
    // limitations, description, then the free-choice note when it applies. The offer disclaimer
    // follows on its own line unless skipDisclaimer is set. The error disclaimer always closes the
    // text, with no trailing newline.
    fun getProductInfo(skipDisclaimer: Boolean = false): String {
        val builder = StringBuilder()
        if (amountDescription.isNullOrEmpty().not()) {
            builder.append(amountDescription).append("\n\n")
        }
        if (amountLimitationsDescription.isNullOrEmpty().not()) {
            builder.append(amountLimitationsDescription).append("\n\n")
        }
        if (description.isNullOrEmpty().not()) {
            builder.append(description).append("\n\n")
        }
        if (isFreeChoice) {
            builder.append(CoreComponent.getComponent().navigator.getString(R.string.offers_free_choice)).append("\n\n")
        }
        if (skipDisclaimer.not()) {
            builder.append(CoreComponent.getComponent().navigator.getString(R.string.offer_disclaimer)).append("\n")
        }
        builder.append(CoreComponent.getComponent().navigator.getString(R.string.disclaimer_for_errors))
        return builder.toString()
    }

    // Falls back to RetailGroup.UNKNOWN only when chain is null.
    fun getRetailGroup() = chain?.retailGroup ?: RetailGroup.UNKNOWN

    val isOnlyValidToday: Boolean
        get() {
            // Reads the device clock on every access, so the result can change across midnight.
            val today = LocalDateTime.now()
            // True only when both the start and the end fall on today. An offer spanning several
            // days that include today gives false.
            return validFromDate.isSameLocalDateTimeDay(today) && validToDate.isSameLocalDateTimeDay(today)
        }
}
