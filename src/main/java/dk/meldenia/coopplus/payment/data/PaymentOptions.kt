/*
 * Serialises a list of payment method ids with an optional pin, null by default.
 */
package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName

data class PaymentOptions(
  @SerializedName("paymentMethodIds") val paymentMethodIds: List<String>,
  @SerializedName("pin") val pin: String? = null
)
