package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName

/**
 * Group of local promos as sent by the server.
 */
data class LocalPromo(
    @SerializedName("code")
    private var code: Int,
    @SerializedName("description")
    private var description: String?,
    @SerializedName("promos")
    var localPromoItems: List<LocalPromoItem>?)
