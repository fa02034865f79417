package dk.meldenia.coopplus.coopfood.data.basket

/**
 * File containing extension functions for Basket model
 */

fun Basket.hasZipCodeSelected() =
    deliveryAddress?.zipCode != null

/**
 * Any status not listed here allows checkout, so a new blocking status must be added to this list.
 */
fun Basket.checkoutAllowed() =
    status != Status.DoesNotExist
            && status != Status.TimeSlotMissingOnBasket
            && status != Status.InvalidTimeSlot
            && status != Status.HasInvalidLineItem
            && status != Status.MinimumSubTotalNotReached
            && status != Status.OneOrMoreProductsSoldOut
            && status != Status.IsEmpty
            && status != Status.TooManyInfantFormulaProducts
            && status != Status.TooManyMedicineProducts
            && status != Status.MaximumOneProductPerOrder
            && status != Status.DeliveryTypeNotSupported

fun Basket.addingItemsAllowed() =
    timeSlot != null

fun hasItems(basket: Basket?) =
    basket != null && !basket.items.isNullOrEmpty()

fun Basket.hasTooMuchMedicine() =
    status == Status.TooManyMedicineProducts

/**
 * Sums unit quantities, not lines: lines with quantities 2 and 3 give 5.
 */
fun Basket.itemCount(): Int {
    var count = 0
    items.forEach { item ->
        count += item.quantity
    }
    return count
}

fun BasketItem.rootCategoryName() =
    product?.categories?.firstOrNull()?.displayName.orEmpty()

/**
 * Items without a category fall back to 99999 as their root category id.
 */
fun BasketItem.rootCategoryId() =
    product?.categories?.firstOrNull()?.id ?: 99999

fun BasketItem.isPartOfRecipe(recipeId: String) =
    recipeIds.contains(recipeId)

fun BasketItem.isSharedBetweenRecipes(): Boolean =
    recipeIds.size > 1

/**
 * Null recipeIds count as no recipes.
 */
fun CommonItemModel.isPartOfRecipe(recipeId: String) =
    recipeIds.orEmpty().contains(recipeId)

fun BasketItem.isValid() =
    status == ItemStatus.Valid

/**
 * A missing time slot counts as expired only when the basket still has items.
 */
fun Basket.isTimeSlotExpired() = status == Status.TimeSlotMissingOnBasket && items.isNotEmpty()

// Compares the current time with the time slot's deadline and with the moment one hour before it.
fun Basket.isBetweenDeadlineAnd1HourBefore(): Boolean {
    // No time slot or deadline means false.
    val deadline = timeSlot?.deadline ?: return false
    val now = org.threeten.bp.Instant.now()
    val oneHourBeforeDeadline = deadline.minus(org.threeten.bp.Duration.ofHours(1L))
    return now.isBefore(deadline)
            && now.isAfter(oneHourBeforeDeadline)
}

// Basket quantity plus the pending basket and recipe deltas.
fun QuantityState.totalQuantity() =
    basketQuantity + basketDeltaQ + recipeDeltaQ

// This is the quantity of item that is left when we only calculate quantities in basket without the recipe quantities
fun QuantityState.basketOnlyQuantity() =
    basketQuantity + basketDeltaQ - recipeQuantity
