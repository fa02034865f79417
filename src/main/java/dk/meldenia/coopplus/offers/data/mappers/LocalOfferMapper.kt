package dk.meldenia.coopplus.offers.data.mappers

import dk.meldenia.coopplus.offers.data.model.LocalOffer
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.stores.factory.Chain

/**
 * A negative price marks an unpriced offer and leaves mainPrice null, while 0.0 still counts as
 * priced. A null or blank priceDescription means no discount.
 */
fun LocalOffer.toLocalOfferItem(chain: Chain) =
    LocalOfferItem(
        title = title,
        startDate = startDate,
        endDate = endDate,
        datePeriod = formattedDatePeriod,
        imageUrl = imageUrl,
        isPriced = price >= 0.0,
        mainPrice = price.takeIf { it >= 0.0 },
        isDiscount = priceDescription.isNullOrBlank().not(),
        discountText = priceDescription.takeIf { priceDescription.isNullOrBlank().not() },
        description = longDescription,
        id = id,
        chain = chain,
    )

fun List<LocalOffer>.toLocalOfferItems(
    chain: Chain,
) = map { it.toLocalOfferItem(chain) }
