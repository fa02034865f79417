/*
 * Bonus state values. Each pairs a display string resource with a canonicalName that matches its
 * JSON name.
 */
package dk.meldenia.coopplus.bonus.data.coop

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.bonus.data.R

enum class BonusState(@StringRes val resId: Int, val canonicalName: String) {
    /**
     * Unlike the other five constants, UNDEFINED has no SerializedName. It is the constant that
     * BonusGsonTypeAdapters hands to EnumTypeAdapter.
     */
    UNDEFINED(R.string.bonus_state_undefined, ""),
    @SerializedName("Cancelled")
    CANCELLED(R.string.bonus_state_cancelled, "Cancelled"),
    @SerializedName("Declined")
    DECLINED(R.string.bonus_state_declined, "Declined"),
    @SerializedName("Reverted")
    REVERTED(R.string.bonus_state_reverted, "Reverted"),
    @SerializedName("Success")
    SUCCESS(R.string.bonus_state_success, "Success"),
    @SerializedName("Waiting")
    WAITING(R.string.bonus_state_waiting, "Waiting")
}
