/*
 * Maps the dryness codes "0" to "4" in JSON to named levels through Gson SerializedName, with "0"
 * read as Undefined.
 */
package dk.meldenia.coopplus.coopfood.data.search

import com.google.gson.annotations.SerializedName

enum class Dryness {
    @SerializedName(value = "0")
    Undefined,

    @SerializedName(value = "1")
    Dry,

    @SerializedName(value = "2")
    MediumDry,

    @SerializedName(value = "3")
    MediumSweet,

    @SerializedName(value = "4")
    Sweet
}
