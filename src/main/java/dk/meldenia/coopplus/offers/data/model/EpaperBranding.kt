/*
 * Gson model pairing a brand's display name with its website string.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName

data class EpaperBranding(
    @SerializedName("name")
    val name: String,
    @SerializedName("website")
    val website: String
)
