/*
 * Row model for a local offer, with add-to-shopping-list and item click callbacks. Display fields
 * are copied from the offer when the item is built. Equality and hash combine the offer with
 * addedToList, while hasSameContents looks only at the offer id.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.utils.extensions.toColorOrNull
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import io.brivafen.mvvm.recycler.DiffableItem

class OfferDetailItem(
  private val offer: LocalOfferItem,
  val addedToList: Boolean,
  associatedStoreName: String,
  colorResources: ColorResources,
  retailGroup: RetailGroup,
  private val onAddToShoppingList: () -> Unit,
  private val onItemClick: () -> Unit
) : DiffableItem {
  val title = offer.title
  val brand = offer.activationPeriod
  val description = offer.imageUrl
  val sale = offer.isMainPriceVisible
  /**
   * Null when the offer has no main price, otherwise converted to Float.
   */
  val price = offer.mainPrice?.toFloat()
  val imageUrl = offer.priceDescription
  val special = offer.isPriceDescriptionVisible
  val storeName: String = associatedStoreName

  /**
   * Uses the retail group color if it parses, else the theme's primary color.
   */
  val color = retailGroup.color.toColorOrNull() ?: colorResources.getThemeColor(R.attr.colorPrimary)

  fun clickAddToShoppingList() = onAddToShoppingList()
  fun clickItem() = onItemClick()

  override fun equals(other: Any?): Boolean {
    return (this === other) || ((other is OfferDetailItem) && isSameItem(other))
  }

  override fun hasSameContents(other: DiffableItem): Boolean = (other is OfferDetailItem) && offer.id == other.offer.id

  override fun hashCode(): Int = (31 * offer.hashCode()) + addedToList.hashCode()

  /**
   * Toggling addedToList makes an otherwise identical item unequal, so the row is treated as
   * changed.
   */
  override fun isSameItem(other: DiffableItem): Boolean {
    return (other is OfferDetailItem)
      && addedToList == other.addedToList
      && offer == other.offer
  }
}
