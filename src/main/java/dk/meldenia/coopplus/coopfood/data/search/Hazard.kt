/*
 * Holds one hazard entry read from JSON: its pictogram labels as HazardTypes, plus signal word and
 * hPhrase text.
 */
package dk.meldenia.coopplus.coopfood.data.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Hazard(
    @SerializedName("labels") val labels: List<HazardTypes>,
    @SerializedName("signalWord") val signalWord: String,
    @SerializedName("hPhrase") val hPhrase: String
) : Serializable
