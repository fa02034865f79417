package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

/**
 * Leaflet offer as sent by the server.
 */
data class LeafletOffer(
    @SerializedName("name") val name: String,
    @SerializedName("url") val leafletUrl: String,
    @SerializedName("type") val type: String,
    @SerializedName("publicationPeriodStart") val publicationStart: Instant,
    @SerializedName("publicationPeriodEnd") val publicationEnd: Instant,
    @SerializedName("validPeriodStart") val validationStart: Instant,
    @SerializedName("validPeriodEnd") val validationEnd: Instant
) : Offer2
