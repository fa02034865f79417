/*
 * A titled section row; its id is the header text's hash, so equal headers get equal ids.
 */
package dk.meldenia.coopplus.recipes.adapter

import io.brivafen.mvvm.recycler.DiffableItem

class HeaderItem(
    private val header: String
) : ListItem {

    override val id get() = header.hashCode().toLong()

    override fun hasSameContents(other: DiffableItem) = (other as? HeaderItem)?.let {
        header == it.header
    } ?: false

    fun getHeader() = header
}
