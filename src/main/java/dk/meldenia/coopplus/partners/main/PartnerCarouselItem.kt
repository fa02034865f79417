/*
 * One carousel row of the partner list: it holds a fixed list of PartnerItems and its own
 * HorizontalPartnerListAdapter, which is filled once when the row is created.
 */
package dk.meldenia.coopplus.partners.main

import io.brivafen.mvvm.recycler.DiffableItem

class PartnerCarouselItem(private val items: List<PartnerItem>, private val category: String) : DiffableItem {

    val adapter = HorizontalPartnerListAdapter()

    init {
        adapter.updateItems(items)
    }

    /**
     * Contents match only when both lists have equal size and each pair at the same index is the
     * same item with the same contents, so the same partners in another order count as changed.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is PartnerCarouselItem &&
            other.items.size == items.size &&
            other.items.zip(items).all { (o, n) -> o.isSameItem(n) && o.hasSameContents(n) }
    }

    /**
     * Identity is the category string alone; the top carousel is built with an empty category.
     */
    override fun isSameItem(other: DiffableItem): Boolean {
        return other is PartnerCarouselItem && other.category == category
    }
}
