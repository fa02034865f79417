/*
 * The Gson request body that pays a receipt with the chosen payment method ids and an optional
 * PIN.
 */
package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName

data class FreemiumConversionPaymentRequest(
    @SerializedName("receiptId") private val receiptId: String,
    @SerializedName("paymentMethodIds") private val paymentMethodIds: List<String>,
    @SerializedName("pin") private val pin: String?
)
