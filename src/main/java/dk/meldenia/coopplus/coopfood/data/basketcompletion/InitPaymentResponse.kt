/*
 * Gson-mapped reply holding an order code and a payment URL string.
 */
package dk.meldenia.coopplus.coopfood.data.basketcompletion

import com.google.gson.annotations.SerializedName

data class InitPaymentResponse(
  @SerializedName("orderCode") val orderCode: String,
  @SerializedName("paymentUrl") val paymentUrl: String,
)
