/*
 * Pairs an image URL with its text; Partner uses it for three images.
 */
package dk.meldenia.coopplus.partners.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PartnerImageUrl(
    @SerializedName("url")
    val url: String,
    @SerializedName("text")
    val text: String
)
