/*
 * Maps local store offers into domain items and attaches the given chain to every item.
 */
package dk.meldenia.coopplus.offers.data.mappers

import dk.meldenia.coopplus.offers.data.model.LocalOffer
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.stores.factory.Chain

/**
 * A negative price hides the main price and maps it to null, so -1.0 gives hidden and null while
 * 0.0 stays visible; a null or blank description is likewise hidden and becomes null.
 */
fun LocalOffer.toLocalOfferItem(chain: Chain) =
    LocalOfferItem(
        title = title,
        startDate = startDate,
        endDate = endDate,
        activationPeriod = formattedDatePeriod,
        imageUrl = imageUrl,
        isMainPriceVisible = price >= 0.0,
        mainPrice = price.takeIf { it >= 0.0 },
        isPriceDescriptionVisible = priceDescription.isNullOrBlank().not(),
        priceDescription = priceDescription.takeIf { priceDescription.isNullOrBlank().not() },
        priceLongDescription = longDescription,
        id = id,
        chain = chain,
    )

fun List<LocalOffer>.toLocalOfferItems(
    chain: Chain,
) = map { it.toLocalOfferItem(chain) }
