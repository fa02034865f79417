package dk.meldenia.coopplus.gifts.data.reward

import dk.meldenia.coopplus.core.optional.Optional

/**
 * Picks the available campaign with the lowest priority value; empty when none qualifies or the
 * list is null.
 */
fun CampaignWrapper.currentCampaign(
    triggers: List<TriggerInfo>
): Optional<WebGameCampaign> {
    // A campaign is kept only if the first trigger with its id is available
    return webGameList.orEmpty()
        .filterTo(ArrayList()) { item ->
            triggers.firstOrNull { it.triggerId == item.triggerId }?.isAvailable == true
        }
        .sortedBy { it.priority }
        .run {
            Optional.ofNullable(this.firstOrNull())
        }
}
