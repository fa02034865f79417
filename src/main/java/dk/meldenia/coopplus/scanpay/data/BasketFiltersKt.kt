package dk.meldenia.coopplus.scanpay.data

import dk.meldenia.coopplus.core.store.RetailGroup

/**
 * Sale lines linked to another item (linkedTo set) are not counted as products.
 */
internal fun isProduct(item: BasketItem) =
    item.type == ItemType.SALE && item.linkedTo == null

internal fun isDiscount(item: BasketItem) = item.type == ItemType.DISCOUNT

internal val BasketItem.isPant get() = type == ItemType.PANT

internal fun BasketItem.ageRestrictionOf() = restrictions.oldestRestriction()

/**
 * Exact float equality, so only a deposit whose unit price converts to exactly 1.0 counts.
 */
internal val BasketItem.isDepositOfOneUnit get() = isPant && unitPrice.amount.toFloat() == 1.0f

// Restriction with the highest age, or null when the list is missing or no age is above zero
internal fun List<RestrictionType>?.oldestRestriction() = this?.maxByOrNull { it.age }?.takeIf { it.age > 0 }

internal fun isBasketEmpty(basket: Basket) = basket.items.isEmpty()

internal val Basket.isFinalized get() = state == BasketState.PURCHASED || state == BasketState.CANCELLED

// True once the one-unit deposits add up to another full crate of 24
internal fun canFillCrate(items: List<BasketItem>) = items.sumBy { if (it.isDepositOfOneUnit) it.quantity else 0 } >= (items.countCrates + 1) * 24

/**
 * Counts basket lines with this SKU, not their quantities. For example, with one such line,
 * canFillCrate needs 48 one-unit deposits.
 */
internal val List<BasketItem>.countCrates get() = count { it.sku == "5700380030868" }

fun String.isBottleRefundVoucher(retailGroup: RetailGroup): Boolean {
    return when (retailGroup) {
        RetailGroup.FAKTA, RetailGroup.FAKTA_GERMANY ->
            startsWith("98") || startsWith("99")
        else -> startsWith("23399")
    }
}

/**
 * Matches 1 to 25 digits, optionally preceded by one '@'.
 */
internal fun String.isPotentialEanCode() = Regex("(^@|^)\\d{1,25}$").matches(this)

internal val String.isVoucher get() = Regex("^\\d{20}$").matches(this)
