package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.stores.factory.Chain
import org.threeten.bp.LocalDateTime

/**
 * Every constructor value is passed on to DomainOffer in the same order, so adding or reordering a
 * parameter means changing both lists. chainId is the only one not declared as an override here,
 * yet it still reaches DomainOffer. As a data class, equals, hashCode and copy use only these
 * constructor values. isRibbonVisible defaults to false and chain to null, so callers may omit
 * them.
 */
data class MemberOfferItem(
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
    val isRibbonVisible: Boolean = false,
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
    val chain: Chain? = null
) : DomainOffer(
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
