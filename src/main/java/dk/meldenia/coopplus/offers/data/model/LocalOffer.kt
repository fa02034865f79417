/*
 * Models a local offer with its validity window, builds the validity text shown to users, and
 * converts a LocalPromoItem into this type. The start and end Instants are turned into local
 * date-times before any comparison or formatting. Strings are read through the navigator held by
 * CoreComponent, so that component must be available whenever formattedDatePeriod is read.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.database.entity.Entity
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.toLocalDateTime
import dk.meldenia.coopplus.offers.R
import org.threeten.bp.Instant

@Keep
data class LocalOffer constructor(
    override val id: String,
    var title: String,
    var startDate: Instant,
    var endDate: Instant,
    var imageUrl: String?,
    var longDescription: String?,
    var toStoreKardex: Long,
    var price: Double,
    var priceDescription: String? = null
) : Entity<String> {

    val formattedDatePeriod: String
        get() {
            val startDateTime = startDate.toLocalDateTime()
            val endDateTime = endDate.toLocalDateTime()
            // Equal day of month and month on start and end select the single-day text instead of a
            // date range.
            return if (startDateTime.dayOfMonth == endDateTime.dayOfMonth && startDateTime.month == endDateTime.month)
                // Only day and month are compared, so an offer from 3 May in one year to 3 May in
                // the next still gets the one-day text.
                CoreComponent.getComponent().navigator.getString(R.string.local_offers_one_day_validity)
            else
                CoreComponent.getComponent().navigator.getString(
                    R.string.local_offers_valid_period,
                    startDateTime.dayOfMonth,
                    DateFormats.formatMonthShortFromDateTime(startDateTime),
                    endDateTime.dayOfMonth,
                    DateFormats.formatMonthShortFromDateTime(endDateTime)
                )
        }

    /**
     * The end instant must lie strictly before now, so an offer ending exactly now does not count
     * as expired.
     */
    val isExpired: Boolean get() = endDate.isBefore(Instant.now())

    companion object {
        // Sorts by startDate and then by id, so offers that start at the same instant still get a
        // fixed order.
        private val COMPARATOR = compareBy<LocalOffer>({ it.startDate }, { it.id })

        // Each !! throws NullPointerException when id, title, publishDate or expirationDate is
        // null, and the square image URL is used ahead of imageUrl when it is present.
        fun fromLocalPromoItem(localPromoItem: LocalPromoItem): LocalOffer =
            LocalOffer(
                localPromoItem.id!!,
                localPromoItem.title!!,
                localPromoItem.publishDate!!,
                localPromoItem.expirationDate!!,
                localPromoItem.imageUrlSquare ?: localPromoItem.imageUrl,
                localPromoItem.longDescription,
                localPromoItem.toStoreKardex,
                localPromoItem.getPrice(),
                localPromoItem.getPriceDescription()
            )
    }
}
