/*
 * Room entity holding the current and next week's paper leaflet offers for one catalogue, which is
 * the primary key, so each catalogue has at most one row. Each leaflet is embedded with its own
 * column prefix so their columns don't clash.
 */
package dk.meldenia.coopplus.offer.data.model

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import dk.meldenia.coopplus.core.database.room.IdentifiableRoomModel
import dk.meldenia.coopplus.storefinder.data.model.OfferCatalogue

@Keep
@Entity
@TypeConverters(OfferCatalogue.Converter::class)
data class WeeklyLeafletOffer(
    @PrimaryKey
    override val catalogue: OfferCatalogue = OfferCatalogue.UNKNOWN,

    @Embedded(prefix = "currentWeekPaper_")
    override val currentWeekPaper: LeafletOffer?,

    @Embedded(prefix = "nextWeekPaper_")
    override val nextWeekPaper: LeafletOffer?
) : IdentifiableRoomModel<String>,
    WeeklyPrintedOffers<LeafletOffer> {
    /**
     * Uses the enum constant's name, so the id matches the primary key.
     */
    override val id: String
        get() = catalogue.name
}
