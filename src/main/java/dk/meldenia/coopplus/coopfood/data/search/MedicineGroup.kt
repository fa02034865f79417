/*
 * Maps the medicine group codes "0" to "4" in JSON to constants that carry a color resource and a
 * string resource naming that color.
 */
package dk.meldenia.coopplus.coopfood.data.search

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.coopfood.R

enum class MedicineGroup(val color: Int, val colorName: Int) {
    /**
     * NONE stores -1, which is not a color resource, so code that resolves color must handle NONE
     * separately.
     */
    @SerializedName(value = "0")
    NONE(-1, R.string.empty),

    @SerializedName(value = "1")
    BLUE(R.color.cf_medicine_group_blue, R.string.cf_blue),

    @SerializedName(value = "2")
    YELLOW(R.color.cf_medicine_group_yellow, R.string.cf_yellow),

    @SerializedName(value = "3")
    GREEN(R.color.cf_medicine_group_green, R.string.cf_green),

    @SerializedName(value = "4")
    ORANGE(R.color.cf_medicine_group_orange, R.string.cf_orange)
}
