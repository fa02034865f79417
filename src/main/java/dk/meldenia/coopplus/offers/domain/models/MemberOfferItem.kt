package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.stores.factory.Chain
import org.threeten.bp.LocalDateTime

/**
 * Every constructor value is passed on to Offer2 in the same order, so adding or reordering a
 * parameter means changing both lists. chainId is the only one not declared as an override here,
 * yet it still reaches Offer2. As a data class, equals, hashCode and copy use only these
 * constructor values. isRibbonVisible defaults to false and chain to null, so callers may omit
 * them.
 */
data class MemberOfferItem(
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
    override val isRibbonVisible: Boolean = false,
    override val validToDate: LocalDateTime,
    override val validFromDate: LocalDateTime,
    override val hasBonus: Boolean,
    val chainId: Int?,
    override val retailGroup: RetailGroup,
    override val bonusMessage: String?,
    override val isFreeChoice: Boolean,
    override val isAnglemark: Boolean,
    override val isEcological: Boolean,
    override val shoppingListId: String,

    override val offerItemType: OfferItemType,
    override val images: List<Image>,
    override val chain: Chain? = null
) : Offer2(
    title,
    quantityDescription,
    amountDescription,
    amountLimitationsDescription,
    description,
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
)
