/*
 * Maps the flavor codes "0" to "4" in JSON to named levels, with "0" read as Undefined.
 */
package dk.meldenia.coopplus.coopfood.data.search

import com.google.gson.annotations.SerializedName

enum class Flavor {
    @SerializedName("0")
    Undefined,

    @SerializedName("1")
    Light,

    @SerializedName("2")
    Rich,

    @SerializedName("3")
    Heavy,

    @SerializedName("4")
    VeryHeavy
}
