/*
 * Copies the id and usage counters of each activated offer, singly or per list, into the domain
 * item.
 */
package dk.meldenia.coopplus.offers.data.mappers

import dk.meldenia.coopplus.offers.data.model.ActivatedOffer
import dk.meldenia.coopplus.offers.domain.models.ActivatedOfferItem

fun ActivatedOffer.toActivatedOfferItem() =
    ActivatedOfferItem(
        id = id,
        usagesMax = usagesMax,
        usagesRemaining = usagesRemaining
    )

fun List<ActivatedOffer>.toActivatedOfferItems() = map { it.toActivatedOfferItem() }
