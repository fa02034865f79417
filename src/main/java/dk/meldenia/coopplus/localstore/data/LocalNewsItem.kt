/*
 * Represents one local store news entry as a Room entity keyed by id. It is built from a
 * LocalPromoEntry by copying its fields, and it can check whether it has expired against the
 * current time.
 */
package dk.meldenia.coopplus.localstore.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import dk.meldenia.coopplus.core.database.model.IdentifiableRoomModel
import dk.meldenia.coopplus.offers.data.model.LocalPromoEntry
import org.threeten.bp.Instant

@Keep
@Entity
data class LocalNewsItem(
        @PrimaryKey
        override val id: Int,
        val title: String,
        val startDate: Instant,
        val endDate: Instant,
        val imageUrl: String,
        val longDescription: String,
        val toStoreKardex: Long
) : IdentifiableRoomModel<Int> {

    /**
     * Compares with the clock at call time using the strict isBefore, so an item whose endDate
     * equals now does not count as expired yet.
     */
    fun isExpired() = endDate.isBefore(Instant.now())

    companion object {

        @JvmStatic
        fun from(item: LocalPromoEntry) =
                LocalNewsItem(
                        id = item.id.toInt(),
                        title = item.title,
                        startDate = item.startDate,
                        endDate = item.endDate,
                        imageUrl = item.imageUrl,
                        longDescription = item.longDescription,
                        toStoreKardex = item.toStoreKardex
                )
    }
}
