/*
 * Empty row: id always -1, contents match any item.
 */
package dk.meldenia.coopplus.recipes.adapter

import io.brivafen.mvvm.recycler.DiffableItem

class PlaceholderItem : ListItem {

    override val id: Long get() = -1

    override fun hasSameContents(other: DiffableItem) = true
}
