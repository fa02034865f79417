package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null fields are left out of the request body.
 */
internal data class ItemUpdateBody(
    @SerializedName("productId") val id: String,
    @SerializedName("deltaQuantity") val delta: Int? = null,
    @SerializedName("substituteId") val substituteId: String? = null
)
