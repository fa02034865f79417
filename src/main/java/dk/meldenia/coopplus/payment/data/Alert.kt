/*
 * Holds an optional title and message read from JSON, both null by default.
 */
package dk.meldenia.coopplus.payment.data

import com.google.gson.annotations.SerializedName

data class Alert(
  @SerializedName("title") val title: String? = null,
  @SerializedName("message") val message: String? = null
)
