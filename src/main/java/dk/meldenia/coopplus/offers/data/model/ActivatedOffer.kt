/*
 * Holds one activated offer as read through Gson, with each property named after its JSON key, and
 * uses activityId as its Entity id. Status strings map to enum constants through SerializedName,
 * and StatusAdapter passes Status and UNKNOWN to EnumConverter.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.converters.EnumConverter
import dk.meldenia.coopplus.core.database.entity.Entity

data class ActivatedOffer (
    @SerializedName("activityId") val activityId: String,
    @SerializedName("membershipNumber") val membershipNumber: String,
    @SerializedName("promotionId") val promotionId: Long,
    @SerializedName("activationTime") val activationTime: String,
    @SerializedName("status") val status: Status,
    @SerializedName("usagesMax") val usagesMax: Long,
    @SerializedName("usagesRemaining") val usagesRemaining: Long,
    @SerializedName("validToDate") val validToDate: String,
    @SerializedName("couponType") val couponType: OfferType,
    @SerializedName("errorMessage") val errorMessage: String?,
    @SerializedName("errorTime") val errorTime: String?
) : Entity<String> {

    /**
     * Records that share an activityId share one entity id.
     */
    override val id: String get() = activityId

    /**
     * True only for PENDING_ACTIVATION; ACTIVATED, FAILED and UNKNOWN all give false.
     */
    val isPendingActivation: Boolean get() = status == Status.PENDING_ACTIVATION

    enum class Status {
        UNKNOWN,
        @SerializedName("Activated") ACTIVATED,
        @SerializedName("Failed") FAILED,
        @SerializedName("PendingActivation") PENDING_ACTIVATION;

        class StatusAdapter : EnumConverter<Status>(Status::class.java, UNKNOWN)

    }
}
