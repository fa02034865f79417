/*
 * Stores a local offer as a Room entity with its validity window, price and store reference, and
 * derives an expiry flag and display text for its period. Two factory functions copy fields from a
 * LocalGeoOffer or a LocalPromoItem, and COMPARATOR sorts offers by start then id.
 */
package dk.meldenia.coopplus.offer.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.database.room.IdentifiableRoomModel
import dk.meldenia.coopplus.core.injection.Injector
import dk.meldenia.coopplus.utils.DateFormatter
import dk.meldenia.coopplus.utils.date.createLocalDate
import org.threeten.bp.Instant
import java.util.Comparator

@Entity
@Keep
data class LocalOffer(
    @PrimaryKey override val id: String,
    var title: String,
    var startDate: Instant,
    var endDate: Instant,
    var imageUrl: String?,
    var longDescription: String?,
    var toStoreKardex: Long,
    var price: Double,
    var priceDescription: String? = null
) : IdentifiableRoomModel<String> {

    /**
     * Checked against the current instant on each read. An offer whose end equals now is not yet
     * expired, because isBefore is strict.
     */
    val isExpired: Boolean
        get() = endDate.isBefore(Instant.now())

    val formattedDatePeriod: String
        get() {
            val start = createLocalDate(startDate)
            val end = createLocalDate(endDate)

            // When the e() and d() values of both dates match, the one-day label is used.
            // Otherwise the period string gets each date's e() value and formatted month.
            return if (start.e() == end.e() && start.d() == end.d()) {
                Injector.get().stringResolver().getString(R.string.local_offers_one_day_validity)
            } else {
                Injector.get().stringResolver().formatString(R.string.local_offers_valid_period, start.e(), DateFormatter.formatMonth(start), end.e(), DateFormatter.formatMonth(end))
            }
        }

    companion object {
        // Orders offers by start date, then by id
        val COMPARATOR: Comparator<LocalOffer> = Comparator { lo1, lo2 ->
            compareValuesBy(lo1, lo2, { it.startDate }, { it.id })
        }

        fun from(offer: LocalGeoOffer): LocalOffer {
            // Copies each constructor field one-to-one from the geo offer.
            return LocalOffer(offer.id, offer.title, offer.startDate, offer.endDate, offer.imageUrl, offer.longDescription, offer.toStoreKardex, offer.price, offer.priceDescription)
        }

        fun from(localPromoItem: LocalPromoItem): LocalOffer {
            // A null imageUrl falls back to defaultImageUrl.
            return LocalOffer(localPromoItem.id, localPromoItem.title, localPromoItem.startDate, localPromoItem.endDate, localPromoItem.imageUrl ?: localPromoItem.defaultImageUrl, localPromoItem.longDescription, localPromoItem.toStoreKardex, localPromoItem.price, localPromoItem.priceDescription)
        }
    }
}
