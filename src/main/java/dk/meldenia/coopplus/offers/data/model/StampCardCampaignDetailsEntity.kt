/*
 * Holds a stamp card campaign's details for the app: a non-null chain id list, the stamps
 * required, activation count and limit, and start and end times.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import org.threeten.bp.LocalDateTime

@Keep
data class StampCardCampaignDetailsEntity(

    val id: String,

    val name: String,

    val details: String,

    val image: String,

    val termsAndConditions: String,

    val chainIds: List<String>,

    val requiredStamps: Int,

    val cardActivatedCount: Int,

    val cardActivationLimit: Int,

    val startDate: LocalDateTime,

    val endDate: LocalDateTime,
)
