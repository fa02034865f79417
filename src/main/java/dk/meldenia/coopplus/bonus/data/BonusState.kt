/*
 * Lists the states a bonus entry can be in. Gson reads each state from its @SerializedName string,
 * resId gives the on-screen label, and canonicalName is what BonusWebService.fetchPartnerBonusList
 * sends as its state query.
 */
package dk.meldenia.coopplus.bonus.data

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.bonus.R

enum class BonusState(
    @StringRes val resId: Int,
    val canonicalName: String
) {
    UNDEFINED(R.string.bonus_state_undefined, ""),
    @SerializedName("Cancelled") CANCELLED(R.string.bonus_state_cancelled, "Cancelled"),
    @SerializedName("Declined") DECLINED(R.string.bonus_state_declined, "Declined"),
    @SerializedName("Reverted") REVERTED(R.string.bonus_state_reverted, "Reverted"),
    @SerializedName("Success") SUCCESS(R.string.bonus_state_success, "Success"),
    @SerializedName("Waiting") WAITING(R.string.bonus_state_waiting, "Waiting")
}
