/*
 * Header row model whose identity, content check and hash depend only on the title. Description
 * and placeholder never affect comparison, and any subclass instance with the same title compares
 * equal.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import io.brivafen.mvvm.recycler.DiffableItem

open class CategoryHeaderItem(
  val title: String,
  val description: String,
  val placeholder: String
) : DiffableItem {
  override fun equals(other: Any?): Boolean {
    return (this === other) || ((other is CategoryHeaderItem) && isSameItem(other))
  }

  override fun hasSameContents(other: DiffableItem): Boolean {
    return (other is CategoryHeaderItem) && other.title == title
  }

  override fun hashCode(): Int {
    return title.hashCode()
  }

  override fun isSameItem(other: DiffableItem): Boolean {
    return (other is CategoryHeaderItem) && other.title == title
  }
}
