package dk.meldenia.coopplus.offers.data.mappers

import dk.meldenia.coopplus.offers.data.discountPrice
import dk.meldenia.coopplus.offers.data.discountPriceDescription
import dk.meldenia.coopplus.offers.data.hasBonus
import dk.meldenia.coopplus.offers.data.hasDiscount
import dk.meldenia.coopplus.offers.data.hasNormalPrice
import dk.meldenia.coopplus.offers.data.hasPrice
import dk.meldenia.coopplus.offers.data.priceText
import dk.meldenia.coopplus.offers.data.savingStatementText
import dk.meldenia.coopplus.offers.data.model.ImageUrl
import dk.meldenia.coopplus.offers.data.model.Offer
import dk.meldenia.coopplus.offers.data.model.OfferType
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferItem
import dk.meldenia.coopplus.offers.domain.models.OfferItemType

/**
 * The image prefers the PortalBig URL and falls back to the first image. A null or non-positive
 * savings value means no saving statement. An empty priceComparison becomes null, so it agrees
 * with showPriceComparison. bonusMessage is set only when hasBonus is true. Every OfferType name
 * must exist in OfferItemType, or valueOf throws IllegalArgumentException. isCreatedInChain is
 * true only for CAMPAIGN.
 */
fun Offer.toActivableOfferItem() = ActivableOfferItem(
    title = title,
    quantityDescription = quantityDescription,
    amountDescription = amountDescription,
    amountLimitationsDescription = amountLimitationsDescription,
    description = description,
    datePeriod = formattedDatePeriod,
    imageUrl = (getImageUrlByType(ImageUrl.Type.PortalBig) ?: firstImageUrl),
    hasSavingStatement = (savingsStatement?.value ?: 0.0) > 0,
    hasPricedBonus = hasPrice && hasBonus,
    savingsStatementValue = price?.value,
    hasDiscount = hasDiscount,
    discountPrice = discountPrice,
    discountPriceDescription = discountPriceDescription,
    hasNormalPrice = hasNormalPrice,
    normalPriceDescription = if (hasNormalPrice) normalPrice.priceText() else null,
    normalPriceValue = normalPrice?.value,
    showPriceComparison = priceComparison.isNullOrEmpty().not(),
    priceComparison = priceComparison?.takeIf { it.isNotEmpty() },
    savingStatementText = savingStatementText,
    savingsStatement = savingsStatement?.format(),
    isMemberOffer = (offerType == OfferType.MEMBER),
    id = id,
    isOnlyValidToday = isOnlyValidToday,
    validTo = validToDate,
    validFrom = validFromDate,
    hasBonus = hasBonus,
    chainId = chain?.id,
    retailGroup = retailGroup,
    bonusMessage = (bonus?.bonusMessage.takeIf { hasBonus }),
    isFreeChoice = isFreeChoice,
    isAnglemark = isAnglemark,
    isEcological = isEcological,
    shoppingListId = shoppingListId,
    offerType = OfferItemType.valueOf(offerType.name),
    images = imageUrls.toImages(),
    isCreatedInChain = (offerType == OfferType.CAMPAIGN),
)

fun List<Offer>.toActivableOfferItems() = map { it.toActivableOfferItem() }
