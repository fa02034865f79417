/*
 * Holds the Images object read from the JSON key "images", and @Keep protects it from code
 * shrinking.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CatalogImages(
    @SerializedName("images")
    val images: Images
)
