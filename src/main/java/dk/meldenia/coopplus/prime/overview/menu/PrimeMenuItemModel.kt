/*
 * Wraps a menu entry for the list adapter, exposing its label and passing the entry to the given
 * callback on click.
 */
package dk.meldenia.coopplus.prime.overview.menu

import io.brivafen.mvvm.recycler.DiffableItem

class PrimeMenuItemModel(
    private val item: PrimeMenuItem,
    private val onClick: (PrimeMenuItem) -> Unit
) : DiffableItem {

    val label = item.label

    fun onClick() {
        onClick.invoke(item)
    }

    // Items are identified by their label
    override fun isSameItem(other: DiffableItem): Boolean =
        other is PrimeMenuItemModel && item.label == other.item.label

    /**
     * Always false, so the diff rebinds every row it matches.
     */
    override fun hasSameContents(other: DiffableItem): Boolean = false
}
