/*
 * Gson model of one config blob: text, text and background colors as strings, a link URL and a
 * start and end Instant; FoodBlobItem parses backgroundColor with Color.parseColor.
 */
package dk.meldenia.coopplus.coopfood.data.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

@Keep
data class FoodBlob(
    @SerializedName("text") val text: String,
    @SerializedName("textColor") val textColor: String,
    @SerializedName("backgroundColor") val backgroundColor: String,
    @SerializedName("url") val url: String,
    @SerializedName("startDate") val startDate: Instant,
    @SerializedName("endDate") val endDate: Instant
)
