/*
 * The Gson response body; its transaction id may be null.
 */
package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName

data class FreemiumConversionPaymentResponse(
    @SerializedName("transactionId") val transactionId: String?
)
