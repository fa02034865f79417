/*
 * Gson model of three image strings keyed "view", "zoom" and "thumb", all declared non-null.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("view")
    val view: String,
    @SerializedName("zoom")
    val zoom: String,
    @SerializedName("thumb")
    val thumb: String
)
