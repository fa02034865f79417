/*
 * Holds one shopping list as read from JSON through Gson keys, nesting its categories, items,
 * favorites and sharing info as separate model types.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Categories and items have no default values, so every caller must pass them, though either may
 * be null.
 */
@Keep
data class ShoppingList(
    @SerializedName("id")
    val id: String = "-",

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("userPermission")
    val userPermission: Int = 0,

    @SerializedName("categories")
    val categories: List<ShoppingListCategory>?,

    @SerializedName("items")
    val items: List<ShoppingListItem>?,

    @SerializedName("favorites")
    val favorites: List<ShoppingListFavoriteItem>? = null,

    @SerializedName("sharingInfo")
    val sharingInfo: ShoppingListSharingInfo? = null
)
