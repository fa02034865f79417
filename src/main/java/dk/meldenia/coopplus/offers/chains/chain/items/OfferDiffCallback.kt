/*
 * Diff callback whose change payload is the new item when it is a ChainCategoryItem, and null
 * otherwise.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import io.brivafen.mvvm.recycler.DiffItemCallback
import io.brivafen.mvvm.recycler.DiffableItem

internal class OfferDiffCallback : DiffItemCallback<DiffableItem>() {
  override fun getChangePayload(oldItem: DiffableItem, newItem: DiffableItem): Any? {
    return (newItem as? ChainCategoryItem)
  }
}
