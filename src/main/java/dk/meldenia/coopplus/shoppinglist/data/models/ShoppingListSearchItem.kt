/*
 * Models a shopping list search suggestion, keyed as an Entity by its numeric id and stored under
 * TABLE_NAME.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.entity.Entity

@Keep
data class ShoppingListSearchItem(
  @SerializedName("id") override val id: Long,
  @SerializedName("name") val name: String,
  @SerializedName("unitType") val unitType: ShoppingListUnitType?,
  @SerializedName("category") val category: String
) : Entity<Long> {

  companion object {
    const val TABLE_NAME = "ShoppingListSearchItem"
  }
}
