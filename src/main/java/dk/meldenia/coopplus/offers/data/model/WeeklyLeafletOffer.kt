/*
 * Holds the current and next week's leaflet for one offer catalogue as a database entity whose id
 * comes from that catalogue.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import dk.meldenia.coopplus.core.database.entity.Entity
import dk.meldenia.coopplus.core.store.OfferCatalogue

@Keep
data class WeeklyLeafletOffer(
    val catalogue: OfferCatalogue = OfferCatalogue.UNKNOWN,
    val currentWeekPaper: LeafletOffer?,
    val nextWeekPaper: LeafletOffer?,
) : Entity<String> {
    /**
     * The id is the catalogue enum's name, so two instances with the same catalogue share an id,
     * for example UNKNOWN when no catalogue is passed.
     */
    override val id: String
        get() = catalogue.name
}
