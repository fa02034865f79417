package dk.meldenia.coopplus.core.arch.list

import io.brivafen.mvvm.recycler.DiffableItem

/**
 * A simple DiffableItem with an index value
 */
class IndexedItem(private val value: Int) : DiffableItem {
    /**
     * Any two IndexedItems have the same contents. Identity comes from value alone.
     */
    override fun hasSameContents(other: DiffableItem) = other is IndexedItem
    override fun isSameItem(other: DiffableItem) = other is IndexedItem && value == other.value
}
