/*
 * Gson maps the JSON values "0" and "1" to these units.
 */
package dk.meldenia.coopplus.coopfood.data.search

import com.google.gson.annotations.SerializedName

enum class UnitType(val abbreviation: String) {
    @SerializedName("0") Gram("g"),
    @SerializedName("1") Milliliter("ml")
}
