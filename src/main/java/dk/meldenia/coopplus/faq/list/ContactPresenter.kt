/*
 * Base for the FAQ contact row. Diffing treats any two items as the same, and contents match for
 * any two ContactPresenters.
 */
package dk.meldenia.coopplus.faq.list

import io.brivafen.mvvm.recycler.DiffableItem

abstract class ContactPresenter : DiffableItem {
    override fun isSameItem(other: DiffableItem): Boolean = true

    override fun hasSameContents(other: DiffableItem): Boolean = other is ContactPresenter

    abstract fun onClick()
}
