/*
 * Section header text in the FAQ list. Any two items count as the same item, and contents match
 * only for headers with equal text.
 */
package dk.meldenia.coopplus.faq.list

import io.brivafen.mvvm.recycler.DiffableItem

open class HeaderPresenter(
    val text: String
) : DiffableItem {
    override fun isSameItem(other: DiffableItem): Boolean = true

    override fun hasSameContents(other: DiffableItem): Boolean =
        other is HeaderPresenter && text == other.text
}
