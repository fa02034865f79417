/*
 * Singleton placeholder row, whose contents match only another LoadingItem.
 */
package dk.meldenia.coopplus.core.arch.list

import io.brivafen.mvvm.recycler.DiffableItem

/**
 * A loading bindable item
 */
object LoadingItem : DiffableItem {
    override fun hasSameContents(other: DiffableItem) = other is LoadingItem
    override fun isSameItem(other: DiffableItem) = true
}
