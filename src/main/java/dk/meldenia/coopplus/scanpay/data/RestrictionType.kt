/*
 * Age limits parsed from JSON, each carrying its minimum age and a drawable for display.
 */
package dk.meldenia.coopplus.scanpay.data

import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.scanpay.R

enum class RestrictionType(val age: Int, @DrawableRes val imageId: Int) {
    @SerializedName("Age15")
    AGE_15(15, R.drawable.ic_age_15_white),

    @SerializedName("Age16")
    AGE_16(16, R.drawable.ic_age_16_white),

    @SerializedName("Age18")
    AGE_18(18, R.drawable.ic_age_18_white),

    /**
     * Fallback entry with age 0 and a help icon.
     */
    UNDEFINED(0, R.drawable.ic_help_white)
}
