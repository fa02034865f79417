/*
 * Base for a clickable FAQ list row with text and an icon resource. Diffing treats any two items
 * as the same item.
 */
package dk.meldenia.coopplus.faq.list

import io.brivafen.mvvm.recycler.DiffableItem

abstract class OverviewPresenter(
    val text: String,
    val iconRes: Int
) : DiffableItem {

    override fun isSameItem(other: DiffableItem): Boolean = true

    abstract fun onClick()
}
