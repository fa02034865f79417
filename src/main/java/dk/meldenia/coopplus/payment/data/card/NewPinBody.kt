/*
 * Serializes to a JSON object holding one "pin" string.
 */
package dk.meldenia.coopplus.payment.data.card

import com.google.gson.annotations.SerializedName

data class NewPinBody(@SerializedName("pin") val pin: String)
