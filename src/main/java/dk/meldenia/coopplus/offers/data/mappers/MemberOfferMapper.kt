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
import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem
import dk.meldenia.coopplus.offers.domain.models.OfferItemType

/**
 * Uses the same field rules as toActivableOfferItem, without isOnlyValidToday or isCreatedInChain.
 * The image prefers PortalBig, an empty priceComparison becomes null, and bonusMessage needs
 * hasBonus. Each OfferType name must exist in OfferItemType, or valueOf throws.
 */
fun Offer.toMemberOfferItem() = MemberOfferItem(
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
    validTo = validToDate,
    validFrom = validFromDate,
    hasBonus = hasBonus,
    chainId = chain?.id,
    retailGroup = retailGroup,
    bonusMessage = bonus?.bonusMessage.takeIf { hasBonus },
    isFreeChoice = isFreeChoice,
    isAnglemark = isAnglemark,
    isEcological = isEcological,
    shoppingListId = shoppingListId,
    offerType = OfferItemType.valueOf(offerType.name),
    images = imageUrls.toImages(),
)

fun List<Offer>.toMemberOfferItems() = map { it.toMemberOfferItem() }
