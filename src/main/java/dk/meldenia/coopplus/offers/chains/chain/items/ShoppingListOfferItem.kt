/*
 * Member offer row for the shopping list, carrying a selected flag, an optional action label and
 * two click callbacks.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.offers.domain.models.MemberOfferItem
import io.brivafen.mvvm.recycler.DiffableItem

class ShoppingListOfferItem(
  private val label: String?,
  val selected: Boolean,
  offer: MemberOfferItem,
  colorResources: ColorResources,
  private val onItemClick: () -> Unit,
  private val onAddToShoppingList: () -> Unit
) : OfferItemBase(offer, colorResources) {
  override val actionLabel: String?
    get() = label

  override fun equals(other: Any?): Boolean {
    return (this === other) || ((other is ShoppingListOfferItem) && isSameItem(other))
  }

  /**
   * Both the hash and isSameItem combine the offer with selected, which keeps them in step.
   */
  override fun hashCode(): Int {
    return (31 * super.hashCode()) + selected.hashCode()
  }

  /**
   * The label is not compared, so only selected and the offer decide equality.
   */
  override fun isSameItem(other: DiffableItem): Boolean {
    return (other is ShoppingListOfferItem)
      && selected == other.selected
      && super.isSameItem(other)
  }

  fun clickAddToShoppingList() = onAddToShoppingList()
  fun clickItem() = onItemClick()
}
