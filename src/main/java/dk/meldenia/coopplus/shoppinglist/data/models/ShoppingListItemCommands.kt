/*
 * Applies shopping-list commands to an item without changing it, and returns an updated copy each
 * time. Update commands keep each current field that the command leaves null. Timestamps come from
 * the command's epoch-millisecond commandTs, formatted as ISO date-time to seconds. Two predicates
 * tell whether an offer is attached and whether the item could still get one.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import org.threeten.bp.Instant

/**
 * Example: reverse = true gives isBought = false. When reverse is null, the bought state stays as
 * it was, but modifiedDate is still updated.
 */
fun ShoppingListItem.applyMarkAsBoughtCommand(command: ShoppingListCommand): ShoppingListItem {
    val previousIsBought = isBought
    val newIsBought = if (command.reverse != null) {
        !command.reverse
    } else previousIsBought

    return copy(
        isBought = newIsBought,
        modifiedDate = Instant.ofEpochMilli(command.commandTs)
            .formatOrEmpty(DateFormats.isoDateTimeSeconds)
    )
}

fun ShoppingListItem.applyUpdateCommand(command: ShoppingListCommand): ShoppingListItem {
    // Both branches give the command's name, so in effect any non-null itemName replaces the
    // current one.
    val name = command.itemName?.let {
        if (it == this.name) {
            this.name
        } else {
            it
        }
    } ?: this.name

    val category = command.categoryName?.let {
        if (it == this.category) {
            this.category
        } else {
            it
        }
    } ?: this.category

    // The command's quantity is converted to Float; a null quantity keeps the current one.
    val quantity = command.quantity?.toFloat() ?: this.quantity

    val itemUnitType = command.unitType?.let {
        if (it == unitType) {
            unitType
        } else {
            it
        }
    } ?: unitType

    // Only SET_CATEGORY commands stamp a new modifiedDate; other update types keep the old one.
    val modifiedDate = if (command.type == ShoppingListCommandType.SET_CATEGORY) {
        Instant.ofEpochMilli(command.commandTs)
            .formatOrEmpty(DateFormats.isoDateTimeSeconds)
    } else {
        this.modifiedDate
    }

    // Every update also clears isBought, whatever its earlier value.
    return copy(
        name = name,
        category = category,
        quantity = quantity,
        isBought = false,
        modifiedDate = modifiedDate,
        unitType = itemUnitType
    )
}

fun ShoppingListItem.isOfferItem() = offer != null

/**
 * Analytics must be enabled, the item must have no offer, and offerDateInstant must be strictly
 * after now. A null offer date gives false.
 */
fun ShoppingListItem.isPossibleOfferItem() =
    !AppInfo.isAnalyticsDisabled && !isOfferItem() && offerDateInstant?.isAfter(Instant.now()) == true
