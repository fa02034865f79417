/*
 * Maps the JSON names Age and Rescan to verification kinds through Gson.
 */
package dk.meldenia.coopplus.scanpay.data

import com.google.gson.annotations.SerializedName

enum class VerificationType {

    @SerializedName("Age")
    AGE,

    @SerializedName("Rescan")
    RESCAN
}
