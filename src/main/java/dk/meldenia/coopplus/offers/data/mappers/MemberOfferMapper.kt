/*
 * Maps fetched offers into member offer items, one per offer or per list, and derives the
 * visibility flags from each offer's price, bonus, discount and savings data.
 */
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
 * Derives the shared fields as toActivableOfferItem does, so its rules on image fallback, savings,
 * priceComparison, bonusMessage and valueOf hold here too, but it sets no ribbon or campaign
 * decoration. The main price shows only when both hasPrice and hasBonus are true, yet mainPrice
 * keeps price?.value even when hidden. nonMemberPrice is formatted text only if hasNormalPrice is
 * true, while normalPrice always carries the raw value or null. For example, savings of 0.0 hide
 * the splash and 12.5 shows it.
 */
fun Offer.toMemberOfferItem() = MemberOfferItem(
    title = title,
    quantityDescription = quantityDescription,
    amountDescription = amountDescription,
    amountLimitationsDescription = amountLimitationsDescription,
    description = description,
    activationPeriod = formattedDatePeriod,
    imageUrl = (getImageUrlByType(ImageUrl.Type.PortalBig) ?: firstImageUrl),
    isSavingStatementSplashVisible = (savingsStatement?.value ?: 0.0) > 0,
    isMainPriceVisible = hasPrice() && hasBonus(),
    mainPrice = price?.value,
    isDiscountPriceVisible = hasDiscount(),
    discountPrice = discountPrice(),
    discountPriceDescription = discountPriceDescription,
    isNonMemberPriceVisible = hasNormalPrice(),
    nonMemberPrice = if (hasNormalPrice()) priceText(normalPrice) else null,
    normalPrice = normalPrice?.value,
    isPricePerAmountVisible = priceComparison.isNullOrEmpty().not(),
    pricePerAmount = priceComparison?.takeIf { it.isNotEmpty() },
    savingStatementText = savingStatementText,
    savingStatementValue = savingsStatement?.format(),
    isOnlyMemberDiscount = (offerType == OfferType.MEMBER),
    id = id,
    validToDate = validToDate,
    validFromDate = validFromDate,
    hasBonus = hasBonus(),
    chainId = chain?.id,
    retailGroup = getRetailGroup(),
    bonusMessage = bonus?.bonusMessage.takeIf { hasBonus() },
    isFreeChoice = isFreeChoice,
    isAnglemark = isAnglemark,
    isEcological = isEcological,
    shoppingListId = shoppingListId,
    offerItemType = OfferItemType.valueOf(offerType.name),
    images = imageUrls.toImages(),
)

/**
 * Preserves input order; a single unmapped OfferType name throws and aborts the whole list.
 */
fun List<Offer>.toMemberOfferItems() = map { it.toMemberOfferItem() }
