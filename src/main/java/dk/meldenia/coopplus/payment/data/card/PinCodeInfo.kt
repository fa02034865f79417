/*
 * Reads the "hasPin" JSON flag, false when the key is absent.
 */
package dk.meldenia.coopplus.payment.data.card

import com.google.gson.annotations.SerializedName

data class PinCodeInfo(@SerializedName("hasPin") val hasPin: Boolean = false)
