/*
 * Gson-mapped status with code and exception strings, both defaulting to empty.
 */
package dk.meldenia.coopplus.gifts.data.reward

import com.google.gson.annotations.SerializedName

data class Status (

    @SerializedName("code"      ) var code      : String? = "",
    @SerializedName("exception" ) var exception : String? = ""

)
