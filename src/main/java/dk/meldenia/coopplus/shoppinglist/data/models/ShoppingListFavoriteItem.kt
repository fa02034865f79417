/*
 * Represents a favorite item with an id, a name, an optional unit type and a category name. It is
 * read from JSON keys of the same names and stored as a database entity under TABLE_NAME.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.entity.Entity

@Keep
data class ShoppingListFavoriteItem(
    @SerializedName("id") override val id: Long,

    @SerializedName("name") val name: String,

    @SerializedName("unitType") val unitType: ShoppingListUnitType?,

    @SerializedName("category") val category: String
) : Entity<Long> {

    companion object {
        const val TABLE_NAME = "ShoppingListFavoriteItem"
    }
}
