/*
 * Wraps a MenuHeader as a list row. Identity compares the whole header by data-class equality,
 * contents compare only its id, and itemId exposes its title.
 */
package dk.meldenia.coopplus.moremenu.base.adapter

import dk.meldenia.coopplus.moremenu.base.model.MenuHeader
import io.brivafen.mvvm.recycler.DiffableItem

class MenuHeaderRow(private val header: MenuHeader) : DiffableItem {
    val itemId: Int = header.title

    override fun isSameItem(other: DiffableItem): Boolean = (other as? MenuHeaderRow)?.header == header
    override fun hasSameContents(other: DiffableItem): Boolean = other is MenuHeaderRow && header.id == other.header.id
}
