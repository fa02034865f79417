/*
 * Holds trigger state read by Gson, with each field bound to the JSON key named in its annotation.
 */
package dk.meldenia.coopplus.gifts.data.reward

import com.google.gson.annotations.SerializedName

data class TriggerInfo(
    @SerializedName("triggerId") val triggerId: Long,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("hasExceededAttempts") val isHasExceededAttempts: Boolean,
    @SerializedName("isPossibleToWin") val isPossibleToWin: Boolean
) {
    /**
     * True only while the trigger is active and its attempts are not exceeded; isPossibleToWin
     * plays no part here.
     */
    val isAvailable: Boolean
        get() = isActive && !isHasExceededAttempts
}
