package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.store.OfferCatalogue

/**
 * Response object from server with Weekly leaflet offer. This is mapped to easier [WeeklyLeafletOffer]
 * for use in app
 */
data class WeeklyLeafletOfferResponse(
    @SerializedName("chainName") private var chain: OfferCatalogue?,
    @SerializedName("currentPapers") private var currentWeekPapers: List<LeafletOffer>,
    @SerializedName("nextPapers") private var nextWeekPapers: List<LeafletOffer>
) {

    private fun findAppPaper(list: List<LeafletOffer>): LeafletOffer? {
       // Returns the first paper whose type is exactly "app", or null if the list has none.
       return list.find { it.type == "app" }
    }

    /**
     * Either paper may be null, and so may chain.
     */
    fun toWeeklyLeafletOffer(): WeeklyLeafletOffer = WeeklyLeafletOffer(chain ?: OfferCatalogue.UNKNOWN, findAppPaper(currentWeekPapers), findAppPaper(nextWeekPapers))

}
