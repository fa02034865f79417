/*
 * Gson model of the config returned by getConfig; @Keep stops shrinking from stripping or renaming
 * it, and every field is nullable.
 */
package dk.meldenia.coopplus.coopfood.data.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CfConfigResponse(
    @SerializedName("notification") val notification: CfNotification? = null,
    @SerializedName("blobs") val blobs: List<FoodBlob>? = null,
    @SerializedName("backgroundImageUrl") val backgroundImageUrl: String? = null
)
