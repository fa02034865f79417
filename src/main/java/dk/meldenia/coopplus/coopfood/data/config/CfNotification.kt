/*
 * A config notification: its text plus a severity read from NotificationType's string codes.
 */
package dk.meldenia.coopplus.coopfood.data.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CfNotification(
    @SerializedName("text") val text: String,
    @SerializedName("type") val type: NotificationType
)
