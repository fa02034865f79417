/*
 * Maps the JSON names Simple and Gates to exit kinds through Gson.
 */
package dk.meldenia.coopplus.scanpay.data

import com.google.gson.annotations.SerializedName

enum class ExitType {
    @SerializedName("Simple")
    SIMPLE,

    @SerializedName("Gates")
    GATES
}
