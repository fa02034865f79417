/*
 * Request body carrying only the PIN, serialized under the key pin.
 */
package dk.meldenia.coopplus.prime.topup.data

import com.google.gson.annotations.SerializedName

data class TopUpCreditRequest(@SerializedName("pin") val pin: String)
