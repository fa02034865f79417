/*
 * Gson request body that carries the order code of the basket to complete.
 */
package dk.meldenia.coopplus.coopfood.data.basketcompletion

import com.google.gson.annotations.SerializedName

data class CompleteBasketRequest(
@SerializedName("orderCode") private val orderCode: String
)
