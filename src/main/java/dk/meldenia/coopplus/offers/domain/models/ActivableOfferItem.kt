/*
 * Holds one offer that can be activated. It is a data class whose constructor values are also
 * handed up to DomainOffer, so code working with a DomainOffer sees the same title, prices, dates
 * and images. The overriding properties are id, title, description, both validity dates,
 * retailGroup, shoppingListId, offerItemType and images. Only isCampaignDecorationVisible and
 * isOfferActivable stay here without being passed up. isOfferActivable defaults to true and chain
 * defaults to null, so callers may leave either out.
 */
package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.stores.factory.Chain
import org.threeten.bp.LocalDateTime

/**
 * Arguments to DomainOffer are positional, so they follow DomainOffer's parameter order, not the order
 * declared here. For example, quantityDescription is declared second but passed after description.
 * Keep that order when adding or moving fields, or values with matching types land in the wrong
 * slots without a compile error.
 */
data class ActivableOfferItem(
    override val title: String?,
    val quantityDescription: String?,
    val amountDescription: String?,
    val amountLimitationsDescription: String?,
    override val description: String?,
    val activationPeriod: String?,
    val imageUrl: String?,
    val isSavingStatementSplashVisible: Boolean,
    val isMainPriceVisible: Boolean,
    val mainPrice: Double?,
    val isDiscountPriceVisible: Boolean,
    val discountPrice: Double?,
    val discountPriceDescription: String?,
    val isNonMemberPriceVisible: Boolean,
    val nonMemberPrice: String?,
    val normalPrice: Double?,
    val isPricePerAmountVisible: Boolean,
    val pricePerAmount: String?,
    val savingStatementText: String?,
    val savingStatementValue: String?,
    val isOnlyMemberDiscount: Boolean,
    override val id: String,
    val isRibbonVisible: Boolean,
    override val validToDate: LocalDateTime,
    override val validFromDate: LocalDateTime,
    val hasBonus: Boolean,
    val chainId: Int?,
    override val retailGroup: RetailGroup,
    val bonusMessage: String?,
    val isFreeChoice: Boolean,
    val isAnglemark: Boolean,
    val isEcological: Boolean,
    override val shoppingListId: String,
    override val offerItemType: OfferItemType,
    override val images: List<Image>,
    val chain: Chain? = null,
    val isCampaignDecorationVisible: Boolean,
    val isOfferActivable: Boolean = true
) : DomainOffer(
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
    // This property is mutable and sits outside the primary constructor, so it is not a component
    // and copy() does not carry it over. A copied item starts with note set to null, and the note
    // must be set again if it is needed.
    var note:String? = null
}
