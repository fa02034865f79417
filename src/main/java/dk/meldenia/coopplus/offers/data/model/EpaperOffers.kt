/*
 * Gson wrapper for a nullable list of publications from the "publications" key.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName

data class EpaperOffers(
    @SerializedName("publications")
    var publications: List<EpaperPublication>?,
)
