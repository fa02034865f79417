/*
 * Describes single changes to a shopping list as commands that map to Gson keys and are also
 * database entities stored under TABLE_NAME. The companion's factory methods each set one command
 * type, a lir and a commandTs a few seconds ahead of now. Each one fills only the fields its type
 * needs and leaves the rest null. Most commands on an existing item reuse its id as lir and its
 * timestamp as ts. The set-offer command defaults a missing quantity to 1.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.entity.Entity
import dk.meldenia.coopplus.core.persistence.GsonExclude
import java.util.UUID

/**
 * id carries the GsonExclude marker at field level and defaults to null, while every other field
 * maps to a JSON key; ts holds the item's own timestamp, apart from commandTs.
 */
@Keep
data class ShoppingListCommand(

    @field:GsonExclude override val id: Long? = null,

    @SerializedName("lir") val lir: String?,

    @SerializedName("type") val type: ShoppingListCommandType,
    @SerializedName("commandTs") val commandTs: Long,

    @SerializedName("offer") val offer: ShoppingListItemOfferMetadata? = null,
    @SerializedName("itemId") val itemId: Long? = null,
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("categoryId") val categoryId: Long? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("quantity") val quantity: Float? = null,
    @SerializedName("unitType") val unitType: ShoppingListUnitType? = null,
    @SerializedName("beaconId") val beaconId: String? = null,

    @SerializedName("permissionType") val permissionType: String? = null,
    @SerializedName("reverse") val reverse: Boolean? = null,
    @SerializedName("ts") val timestamp: Long? = null
) : Entity<Long?> {

    companion object {
        const val TABLE_NAME = "ShoppingListCommand"

        // Command timestamps are set 3 seconds into the future
        private fun timestampAhead(): Long = System.currentTimeMillis() + 3000

        /**
         * Gives the command a fresh random UUID as lir, unlike the update, delete and bought
         * commands, which reuse the existing item's id; itemId may be null.
         */
        fun createSetItem(
            itemId: Long?,
            itemName: String,
            categoryName: String?,
            quantity: Float?,
            unitType: ShoppingListUnitType?
        ): ShoppingListCommand {
            return ShoppingListCommand(
                lir = UUID.randomUUID().toString(),
                type = ShoppingListCommandType.SET_ITEM,
                commandTs = timestampAhead(),
                itemId = itemId,
                itemName = itemName,
                categoryName = categoryName,
                quantity = quantity,
                unitType = unitType,
            )
        }

        /**
         * Keeps the item's current name when itemName is null, but passes quantity and unitType
         * through as given, so a null there stays null rather than falling back to the old value.
         * Example: createUpdateItem(item, null, null, 2f) carries item.name, quantity 2 and a null
         * unitType.
         */
        fun createUpdateItem(
            item: ShoppingListItem,
            itemName: String?,
            unitType: ShoppingListUnitType?,
            quantity: Float?
        ): ShoppingListCommand {
            return ShoppingListCommand(
                lir = item.id,
                type = ShoppingListCommandType.UPDATE_ITEM,
                commandTs = timestampAhead(),
                itemId = item.itemId,
                itemName = itemName ?: item.name,
                quantity = quantity,
                unitType = unitType,
                timestamp = item.timestamp,
            )
        }

        /**
         * Carries only the item's id and timestamp, with no name, quantity or category.
         */
        fun createDeleteItem(item: ShoppingListItem): ShoppingListCommand = ShoppingListCommand(
            lir = item.id,
            type = ShoppingListCommandType.DELETE_ITEM,
            commandTs = timestampAhead(),
            timestamp = item.timestamp
        )

        /**
         * Uses a null lir and no timestamp because it targets the whole list rather than one item.
         */
        fun createClearList(): ShoppingListCommand = ShoppingListCommand(
            lir = null,
            type = ShoppingListCommandType.CLEAR_LIST,
            commandTs = timestampAhead()
        )

        /**
         * reverse is the negation of bought, so marking an item bought sends reverse false and
         * unmarking it sends reverse true.
         */
        fun createMarkItemBought(item: ShoppingListItem, bought: Boolean): ShoppingListCommand =
            ShoppingListCommand(
                lir = item.id,
                type = ShoppingListCommandType.MARK_ITEM_BOUGHT,
                commandTs = timestampAhead(),
                reverse = !bought,
                timestamp = item.timestamp
            )

        // An item id of -1 keeps the item's own id as lir, otherwise a new one is generated
        fun createSetOffer(item: ShoppingListItem): ShoppingListCommand = ShoppingListCommand(
            lir = if (item.itemId == -1L) item.id else UUID.randomUUID().toString(),
            type = ShoppingListCommandType.SET_OFFER,
            commandTs = timestampAhead(),
            itemName = item.name,
            offer = item.offer,
            quantity = item.quantity ?: 1f,
            unitType = item.unitType
        )

        /**
         * Computes commandTs inline with the same 3000 ms offset as timestampAhead, so the two
         * must be changed together. Example: at 1,000,000 ms, commandTs is 1,003,000.
         */
        fun createSetCategory(item: ShoppingListItem, categoryName: String) =
            ShoppingListCommand(
                lir = item.id,
                type = ShoppingListCommandType.SET_CATEGORY,
                commandTs = System.currentTimeMillis() + 3000,
                itemId = item.itemId,
                categoryName = categoryName,
                timestamp = item.timestamp
            )
    }
}
