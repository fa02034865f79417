/*
 * Wraps a MenuItem as a data-bound row. It exposes the item's values as properties and forwards
 * clicks to the item's optional listener.
 */
package dk.meldenia.coopplus.moremenu.base.adapter

import dk.meldenia.coopplus.moremenu.base.R
import dk.meldenia.coopplus.moremenu.base.model.MenuItem
import io.brivafen.mvvm.recycler.DiffableItem

class MenuItemRow(item: MenuItem, tintDisabled: Boolean = false): DiffableItem {
    private val item: MenuItem = item
    val id: Int = item.icon
    /**
     * With tintDisabled true this is null; by default it holds the primary color selector
     * resource.
     */
    val icon: Int? = if (tintDisabled)
        null
    else
        R.color.ic_primary_color_selector
    val title: Int = item.name
    val showBadge: Boolean = item.showBadge
    /**
     * This returns null and does nothing when the item has no listener.
     */
    fun performClick() = item.onClickListener?.invoke()


    override fun isSameItem(other: DiffableItem): Boolean = (other as? MenuItemRow)?.item == item
    override fun hasSameContents(other: DiffableItem): Boolean = other is MenuItemRow && item.id == other.item.id
}
