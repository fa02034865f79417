/*
 * Pairs campaign details with the activation flag and the collected stamp count, as an entity
 * keyed by Int.
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep
import dk.meldenia.coopplus.core.database.entity.Entity

/**
 * id defaults to the campaign id's hashCode, so two different campaign ids can map to the same
 * key.
 */
@Keep
data class StampCardOfferEntity(

    val campaignDetails: StampCardCampaignDetailsEntity,

    override val id: Int = campaignDetails.id.hashCode(),

    val isActive: Boolean,

    val collectedStamps: Int,
) : Entity<Int>
