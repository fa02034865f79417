/*
 * Converts an optional stored campaign into an optional domain AppKupCampaignItem.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.offers.data.mappers.toAppKupCampaignItem
import dk.meldenia.coopplus.offers.data.model.AppKupCampaign
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem
import io.reactivex.functions.Function

internal object CampaignOptionalMapper : Function<Optional<AppKupCampaign>, Optional<AppKupCampaignItem>> {
    /**
     * A null reference skips the mapping and yields Optional.absent(); otherwise the campaign is
     * mapped with toAppKupCampaignItem and wrapped with Optional.of.
     */
    override fun apply(campaignOptional: Optional<AppKupCampaign>): Optional<AppKupCampaignItem> = campaignOptional
        .let { it.reference }
        ?.let { it.toAppKupCampaignItem() }
        ?.let { Optional.of(it) }
        ?: Optional.absent()
}
