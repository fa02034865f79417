/*
 * A placeholder row holding an optional count and a visibility flag.
 */
package dk.meldenia.coopplus.offers.activated

import io.brivafen.mvvm.recycler.DiffableItem

class PlaceholderItem(val count: Int? = null, val isVisible: Boolean = false) : DiffableItem {

    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is PlaceholderItem && count == other.count && isVisible == other.isVisible
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        // Any change in count or visibility makes it a new item, so the old row disappears and the
        // new one appears.
        return hasSameContents(other)
    }
}
