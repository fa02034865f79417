/*
 * Gson request body naming a product, with an optional quantity change and an optional extra id.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import com.google.gson.annotations.SerializedName

data class ItemUpdateBody(
    @SerializedName("productId") val productId: String,
    @SerializedName("deltaQuantity") val deltaQuantity: Int? = null,
    @SerializedName("substituteId") val addRecipeId: String? = null
)
