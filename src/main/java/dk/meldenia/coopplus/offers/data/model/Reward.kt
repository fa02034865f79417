/*
 * Describes a reward for one activity as read from JSON by Gson: its usages left out of a maximum,
 * an overall validity window, a list of ValidInterval periods and optional Offer details.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.entity.Entity
import org.threeten.bp.LocalDateTime

@Keep
data class Reward @JvmOverloads constructor(
    @SerializedName("activityId")
    val activityId: String = "",
    @SerializedName("activityInfo")
    val activityInfo: Offer? = null,
    @SerializedName("type")
    val type: String?,
    @SerializedName("usagesMax")
    val usagesMax: Int,
    @SerializedName("usagesRemaining")
    val usagesRemaining: Int,
    @SerializedName("validFromDate")
    val validFromDate: LocalDateTime?,
    @SerializedName("validToDate")
    val validToDate: LocalDateTime?,
    @SerializedName("validIntervals")
    val validIntervals: List<ValidInterval>
) : Entity<String> {
    /**
     * The Entity key is the activityId, so rewards with the same activityId share one key.
     */
    override val id: String
        get() = activityId

}
