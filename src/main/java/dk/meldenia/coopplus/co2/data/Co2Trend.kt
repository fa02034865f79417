/*
 * Gson model of a trend response; Gson leaves enums null when unmatched.
 */
package dk.meldenia.coopplus.co2.data

import com.google.gson.annotations.SerializedName

data class Co2Trend(@SerializedName("status") val status: Status?,@SerializedName("percentage") val percentage: Float,@SerializedName("direction") val direction: Direction?)
