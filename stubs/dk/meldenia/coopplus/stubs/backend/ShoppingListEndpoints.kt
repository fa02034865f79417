// Stand-in for the app's backend, gateway "shoppingList": the shopping lists (shoppinglist/data/ShoppingListWebService).
package dk.meldenia.coopplus.stubs.backend

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingList
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCategory
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCommand
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListCommandType
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListFavoriteItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListItemOfferMetadata
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListOfferType
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSearchItem
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSharingInfo
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListUnitType
import dk.meldenia.coopplus.shoppinglist.data.models.applyMarkAsBoughtCommand
import dk.meldenia.coopplus.shoppinglist.data.models.applyUpdateCommand
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * One list per signed-in member (the bearer of the call, see [AuthEndpoints.memberOf]) or per guest id.
 * Commands sent with bulkUpdate change the list the next read returns. A share code is made by the server
 * for the caller's list; accepting it moves the caller onto that list (with their open items when asked).
 * Every answer is the envelope {"rc":0,"asset":…}.
 */
class ShoppingListEndpoints(gson: Gson, private val auth: AuthEndpoints) : GatewayEndpoints("shoppingList", gson.newBuilder().setExclusionStrategies(LazyFields).create()) {

    /** The models' `by lazy` values are worked out by the app, not sent: their delegate fields stay out of the JSON. */
    private object LazyFields : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes) = f.name.endsWith("\$delegate")
        override fun shouldSkipClass(clazz: Class<*>) = false
    }

    class ListState(val id: String) {
        val items = mutableListOf<ShoppingListItem>()
        val categories = mutableListOf(
            ShoppingListCategory(name = "Frugt og grønt", categoryId = 1, color = "4CAF50", type = 1, sort = 1),
            ShoppingListCategory(name = "Mejeri", categoryId = 2, color = "2196F3", type = 1, sort = 2),
            ShoppingListCategory(name = "Brød", categoryId = 3, color = "FF9800", type = 1, sort = 3),
            ShoppingListCategory(name = "NOT_DEFINED", categoryId = 0, color = "000000", type = 1, sort = 99)
        )
        val favorites = mutableListOf<ShoppingListFavoriteItem>()
        var sharingCode: String? = null
        var sharingExpire: Instant? = null
        val owners = mutableSetOf<String>()
    }

    /** The items the item search and the offline search find. */
    val catalogue = mutableListOf(
        ShoppingListSearchItem(1, "Mælk", ShoppingListUnitType.L, "Mejeri"),
        ShoppingListSearchItem(2, "Smør", ShoppingListUnitType.STK, "Mejeri"),
        ShoppingListSearchItem(3, "Æbler", ShoppingListUnitType.KG, "Frugt og grønt"),
        ShoppingListSearchItem(4, "Bananer", ShoppingListUnitType.STK, "Frugt og grønt"),
        ShoppingListSearchItem(5, "Rugbrød", ShoppingListUnitType.STK, "Brød")
    )

    /** Lists by list id, and the list each owner (member number or guest id) uses. */
    val lists = mutableMapOf<String, ListState>()
    val listOfOwner = mutableMapOf<String, String>()

    override fun answer(call: BackendCall): MockResponse? {
        if (call.matches("GET", "guest", "getID")) {
            return envelope("guest-" + UUID.randomUUID())
        }
        val owner = auth.memberOf(call)?.membershipNumber?.toString() ?: call.query("guestId") ?: return null
        val list = listOf(owner)
        return when {
            call.matches("GET", "api", "shoppinglist", "get") -> envelope(shoppingList(list, true, true))
            call.matches("GET", "api", "shoppinglist", "favorites") -> envelope(shoppingList(list, false, true))
            call.matches("GET", "api", "shoppinglist", "categories", "get") -> envelope(list.categories.toList())
            call.matches("GET", "api", "shoppinglist", "item", "find") -> {
                val name = call.query("name").orEmpty().lowercase()
                val max = call.query("numResults")?.toIntOrNull() ?: Int.MAX_VALUE
                envelope(catalogue.filter { it.name.lowercase().startsWith(name) }.take(max))
            }
            call.matches("GET", "api", "shoppinglist", "offlineItems") -> envelope(catalogue.toList())
            call.matches("GET", "api", "offers", "setItem") -> {
                setOffer(list, call)
                envelope(null)
            }
            call.matches("POST", "api", "shoppinglist", "bulkUpdate") -> {
                val commands = gson.fromJson(call.body, Array<ShoppingListCommand>::class.java).orEmpty()
                commands.sortedBy { it.commandTs }.forEach { apply(list, it) }
                envelope(shoppingList(list, call.query("categories") == "true", call.query("favorites") == "true"))
            }
            call.matches("GET", "api", "sharing", "getCode") -> {
                if (list.sharingCode == null) {
                    list.sharingCode = newCode()
                    list.sharingExpire = Instant.now().plus(7, ChronoUnit.DAYS)
                }
                envelope(null)
            }
            call.matches("GET", "api", "sharing", "stopSharing") -> {
                list.sharingCode = null
                list.sharingExpire = null
                envelope(null)
            }
            call.matches("GET", "api", "sharing", "accept") -> {
                val code = call.query("sharingCode")
                val shared = lists.values.firstOrNull { it.sharingCode != null && it.sharingCode == code }
                when {
                    shared == null -> envelope(false)
                    call.query("validateOnly") == "true" -> envelope(true)
                    else -> {
                        if (shared !== list) {
                            if (call.query("transferItems") == "true") {
                                shared.items += list.items.filter { !it.isBought }
                                list.items.filter { !it.isBought }.forEach { addCategory(shared, it.category) }
                            }
                            list.owners -= owner
                            shared.owners += owner
                            listOfOwner[owner] = shared.id
                        }
                        envelope(true)
                    }
                }
            }
            else -> null
        }
    }

    /** The owner's list; a first call makes an empty one. */
    fun listOf(owner: String): ListState {
        val id = listOfOwner.getOrPut(owner) { UUID.randomUUID().toString() }
        return lists.getOrPut(id) { ListState(id).also { it.owners += owner } }
    }

    private fun shoppingList(list: ListState, categories: Boolean, favorites: Boolean) = ShoppingList(
        id = list.id,
        categories = if (categories) list.categories.toList() else null,
        items = list.items.toList(),
        favorites = if (favorites) list.favorites.toList() else null,
        sharingInfo = list.sharingCode?.let { ShoppingListSharingInfo(it, list.owners.size - 1, list.sharingExpire) }
    )

    /**
     * Applies one command as the app applies it to its own copy; the item keeps the command's time as its
     * server timestamp. A bought item becomes a favourite.
     */
    private fun apply(list: ListState, command: ShoppingListCommand) {
        val index = list.items.indexOfFirst { it.id == command.lir }
        when (command.type) {
            ShoppingListCommandType.SET_ITEM, ShoppingListCommandType.SET_OFFER, ShoppingListCommandType.SET_ITEMS -> {
                val item = ShoppingListItem.fromCommand(command).copy(timestamp = command.commandTs)
                if (index >= 0) list.items[index] = item else list.items += item
                addCategory(list, item.category)
            }
            ShoppingListCommandType.UPDATE_ITEM, ShoppingListCommandType.SET_CATEGORY -> if (index >= 0) {
                list.items[index] = list.items[index].applyUpdateCommand(command).copy(timestamp = command.commandTs)
                addCategory(list, list.items[index].category)
            }
            ShoppingListCommandType.MARK_ITEM_BOUGHT -> if (index >= 0) {
                val item = list.items[index].applyMarkAsBoughtCommand(command).copy(timestamp = command.commandTs)
                list.items[index] = item
                if (item.isBought) addFavorite(list, item)
            }
            ShoppingListCommandType.DELETE_ITEM -> if (index >= 0) list.items.removeAt(index)
            ShoppingListCommandType.CLEAR_LIST -> list.items.replaceAll {
                if (it.isBought) it else it.applyMarkAsBoughtCommand(command.copy(reverse = false)).also { item -> addFavorite(list, item) }
            }
        }
    }

    /** The query of GET api/offers/setItem as an offer item. */
    private fun setOffer(list: ListState, call: BackendCall) {
        val offer = ShoppingListItemOfferMetadata(
            id = call.query("offerId"),
            type = call.query("type")?.let { gson.fromJson("\"$it\"", ShoppingListOfferType::class.java) },
            chainName = call.query("brand"),
            publishDate = call.query("publish"),
            expireDate = call.query("expire"),
            catId = call.query("catId"),
            catPage = call.query("catPage")?.toIntOrNull()
        )
        val lir = call.query("lir") ?: UUID.randomUUID().toString()
        val item = ShoppingListItem(
            id = lir,
            itemId = -1,
            name = call.query("itemName").orEmpty(),
            quantity = call.query("quantity")?.toFloatOrNull(),
            unitType = call.query("unitType")?.let { gson.fromJson("\"$it\"", ShoppingListUnitType::class.java) },
            timestamp = call.query("ts")?.toLongOrNull() ?: System.currentTimeMillis(),
            category = "NOT_DEFINED",
            offer = offer
        )
        list.items.removeAll { it.id == lir }
        list.items += item
    }

    private fun addCategory(list: ListState, name: String) {
        if (list.categories.none { it.name == name }) {
            list.categories += ShoppingListCategory.create(name)
        }
    }

    private fun addFavorite(list: ListState, item: ShoppingListItem) {
        if (list.favorites.none { it.name == item.name }) {
            list.favorites += ShoppingListFavoriteItem((list.favorites.maxOfOrNull { it.id } ?: 0) + 1, item.name, item.unitType, item.category)
        }
    }

    /** Five characters, unused by any other list. */
    private fun newCode(): String {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = (1..5).map { alphabet.random() }.joinToString("")
            if (lists.values.none { it.sharingCode == code }) return code
        }
    }

    private fun envelope(asset: Any?): MockResponse = ok(mapOf("rc" to 0, "asset" to asset))
}
