/*
 * Gson model for three named image crops, each an optional UrlHolder, so a crop missing from the
 * JSON stays null.
 */
package dk.meldenia.coopplus.recipes.model

import com.google.gson.annotations.SerializedName

data class StandardCropsModel(
        @SerializedName("thumbnail")
        val thumbnail: UrlHolder?,
        @SerializedName("mediumBanner")
        val mediumBanner: UrlHolder?,
        @SerializedName("largeBanner")
        val largeBanner: UrlHolder?
)
