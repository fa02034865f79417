/*
 * Severity levels that Gson reads from the codes "0", "1" and "2" via SerializedName.
 */
package dk.meldenia.coopplus.coopfood.data.config

import com.google.gson.annotations.SerializedName

enum class NotificationType {

    @SerializedName("0")
    INFO,

    @SerializedName("1")
    WARNING,

    @SerializedName("2")
    ERROR,
}
