/*
 * Links a payment id with the store info found under the JSON key store.
 */
package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName

data class Payment(
  @SerializedName("paymentId") val paymentId: String,
  @SerializedName("store") val storeInfo: PaymentStoreInfo
)
