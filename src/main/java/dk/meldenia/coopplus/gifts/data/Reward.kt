/*
 * Describes a reward that Gson fills from JSON and Room stores as a row keyed by its activityId.
 * The row links to an Offer through that same activityId. Deleting the offer removes the reward,
 * and changing the offer's activityId rewrites the reward's key to match. When an offer is
 * present, its fields are flattened into the reward's own columns rather than kept in a separate
 * table.
 */
package dk.meldenia.coopplus.gifts.data

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.room.IdentifiableRoomModel
import dk.meldenia.coopplus.offers.data.model.Offer
import org.threeten.bp.Instant

@Keep
@Entity(
    foreignKeys = [ForeignKey(
        entity = Offer::class,
        parentColumns = ["activityId"],
        childColumns = ["activityId"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    )]
)
data class Reward(
    @SerializedName("activityId") @PrimaryKey val activityId: String = "",
    @SerializedName("activityInfo") @Embedded val activityInfo: Offer? = null,
    @SerializedName("type") val type: String?,
    @SerializedName("usagesMax") val usagesMax: Int,
    @SerializedName("usagesRemaining") val usagesRemaining: Int,
    @SerializedName("validFromDate") val validFromDate: Instant?,
    @SerializedName("validToDate") val validToDate: Instant?
) : IdentifiableRoomModel<String> {

    /**
     * Builds a reward with no embedded offer, passing null for activityInfo.
     */
    constructor(
        activityId: String,
        type: String,
        usagesMax: Int,
        usagesRemaining: Int,
        validFromDate: Instant?,
        validToDate: Instant?
    ) : this(activityId, null, type, usagesMax, usagesRemaining, validFromDate, validToDate)

    override val id: String
        get() = activityId
}
