/*
 * Wraps the payment method list, which stays null when the JSON omits paymentMethods.
 */
package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName

data class FreemiumPaymentMethodsResponse(
  @SerializedName("paymentMethods") val methods: List<CoopPaymentMethod>? = null
)
