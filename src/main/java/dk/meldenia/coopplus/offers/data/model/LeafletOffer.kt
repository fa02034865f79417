package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.d

/**
 * Leaflet offer as sent by the server.
 */
data class LeafletOffer(
    @SerializedName("name") val name: String,
    @SerializedName("url") val leafletUrl: String,
    @SerializedName("type") val type: String,
    @SerializedName("publicationPeriodStart") val publicationStart: d,
    @SerializedName("publicationPeriodEnd") val publicationEnd: d,
    @SerializedName("validPeriodStart") val validationStart: d,
    @SerializedName("validPeriodEnd") val validationEnd: d
) : Offer2
