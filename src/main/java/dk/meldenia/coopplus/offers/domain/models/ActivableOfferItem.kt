package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.stores.factory.Chain
import org.threeten.bp.LocalDateTime

/**
 * Arguments to Offer2 are positional, so they follow Offer2's parameter order, not the order
 * declared here. For example, quantityDescription is declared second but passed after description.
 * Keep that order when adding or moving fields, or values with matching types land in the wrong
 * slots without a compile error.
 */
data class ActivableOfferItem(
    override val title: String?,
    override val quantityDescription: String?,
    override val amountDescription: String?,
    override val amountLimitationsDescription: String?,
    override val description: String?,
    override val activationPeriod: String?,
    override val imageUrl: String?,
    override val isSavingStatementSplashVisible: Boolean,
    override val isMainPriceVisible: Boolean,
    override val mainPrice: Double?,
    override val isDiscountPriceVisible: Boolean,
    override val discountPrice: Double?,
    override val discountPriceDescription: String?,
    override val isNonMemberPriceVisible: Boolean,
    override val nonMemberPrice: String?,
    override val normalPrice: Double?,
    override val isPricePerAmountVisible: Boolean,
    override val pricePerAmount: String?,
    override val savingStatementText: String?,
    override val savingStatementValue: String?,
    override val isOnlyMemberDiscount: Boolean,
    override val id: String,
    override val isRibbonVisible: Boolean,
    override val validToDate: LocalDateTime,
    override val validFromDate: LocalDateTime,
    override val hasBonus: Boolean,
    override val chainId: Int?,
    override val retailGroup: RetailGroup,
    override val bonusMessage: String?,
    override val isFreeChoice: Boolean,
    override val isAnglemark: Boolean,
    override val isEcological: Boolean,
    override val shoppingListId: String,
    override val offerItemType: OfferItemType,
    override val images: List<Image>,
    override val chain: Chain? = null,
    val isCampaignDecorationVisible: Boolean,
    val isOfferActivable: Boolean = true
) : Offer2(
    title,
    amountDescription,
    amountLimitationsDescription,
    description,
    quantityDescription,
    activationPeriod,
    imageUrl,
    isSavingStatementSplashVisible,
    isMainPriceVisible,
    mainPrice,
    isDiscountPriceVisible,
    discountPrice,
    discountPriceDescription,
    isNonMemberPriceVisible,
    nonMemberPrice,
    normalPrice,
    isPricePerAmountVisible,
    pricePerAmount,
    savingStatementText,
    savingStatementValue,
    isOnlyMemberDiscount,
    id,
    isRibbonVisible,
    validToDate,
    validFromDate,
    hasBonus,
    chainId,
    retailGroup,
    bonusMessage,
    isFreeChoice,
    isAnglemark,
    isEcological,
    shoppingListId,
    offerItemType,
    images,
    chain
) {
    // Because it is declared in the body, note is left out of equals, hashCode, toString and copy.
    // A copy() always starts with note as null.
    var note:String? = null
}
