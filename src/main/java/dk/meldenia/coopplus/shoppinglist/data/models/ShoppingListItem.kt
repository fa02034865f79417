/*
 * Models one shopping list entry read from JSON whose keys differ from the property names, and
 * stored under TABLE_NAME. Date strings are parsed into Instants when read. Items can also be
 * built from a ShoppingListCommand, which stamps the command time as the modified date.
 */
package dk.meldenia.coopplus.shoppinglist.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.entity.Entity
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.core.utils.extensions.parseInstant
import org.threeten.bp.Instant

/**
 * The key comes from "lir", while the numeric "id" becomes itemId; "removed" maps to isBought;
 * category accepts "categoryAtStore" or "category".
 */
@Keep
data class ShoppingListItem(
  @SerializedName("lir") override val id: String,
  @SerializedName("id") val itemId: Long = 0L,
  @SerializedName("modifiedDate") val modifiedDate: String? = null,
  @SerializedName("etaIndicator") val offerDate: String? = null,
  @SerializedName("name") val name: String = "",
  @SerializedName("quantity") val quantity: Float? = null,
  @SerializedName("removed") val isBought: Boolean = false,
  @SerializedName("ts") val timestamp: Long = 0,
  @SerializedName("unitType") val unitType: ShoppingListUnitType? = null,
  @SerializedName(value = "categoryAtStore", alternate = ["category"]) val category: String,
  @SerializedName("offer") val offer: ShoppingListItemOfferMetadata? = null
) : Entity<String> {

  /**
   * Declared in the body, so it is left out of equals, hashCode and copy, and transient keeps it
   * out of Gson.
   */
  @Transient
  private var modifiedDateInstantCache: Instant? = null

  // Falls back to the current time when the date is missing or cannot be parsed.
  val modifiedDateInstant: Instant
    get() = modifiedDateInstantCache ?: run {
      // The fallback time is taken once at first read and then kept.
      (modifiedDate?.parseInstant(formatter = DateFormats.isoDateTimeSeconds) ?: Instant.now())
        .also { modifiedDateInstantCache = it }
    }

  /**
   * Not cached, so each read parses offerDate again; null when offerDate is null.
   */
  val offerDateInstant: Instant?
    get() = offerDate?.parseInstant(formatter = DateFormats.isoDateTimeSeconds)

  companion object {
    const val TABLE_NAME = "ShoppingListItem"

    // Missing command fields get placeholders: id "N/A", itemId -1, empty name, category
    // "NOT_DEFINED". isBought and timestamp keep their defaults.
    fun fromCommand(command: ShoppingListCommand): ShoppingListItem {
      return ShoppingListItem(
        id = command.lir ?: "N/A",
        itemId = command.itemId ?: -1L,
        name = command.itemName ?: "",
        offer = command.offer,
        category = command.categoryName ?: "NOT_DEFINED",
        quantity = command.quantity,
        unitType = command.unitType,
        modifiedDate = Instant.ofEpochMilli(command.commandTs).formatOrEmpty(DateFormats.isoDateTimeSeconds)
      )
    }
  }
}
