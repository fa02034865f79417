/*
 * List item holding two ints. Any two of these count as the same item, and their contents match
 * when first is equal, whatever second is.
 */
package dk.meldenia.coopplus.offers.overview.items

import io.brivafen.mvvm.recycler.DiffableItem

class IntPairItem(val first: Int, val second: Int) : DiffableItem {
    override fun hasSameContents(other: DiffableItem): Boolean =
        other is IntPairItem && other.first == first

    override fun isSameItem(other: DiffableItem): Boolean = true
}
