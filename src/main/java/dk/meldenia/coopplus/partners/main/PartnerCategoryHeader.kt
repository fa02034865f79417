/*
 * Section title row in the partner list; identity and contents are both the title text, so two
 * headers with equal titles count as the same unchanged row.
 */
package dk.meldenia.coopplus.partners.main

import io.brivafen.mvvm.recycler.DiffableItem

internal class PartnerCategoryHeader(val title: String) : DiffableItem {

    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is PartnerCategoryHeader && other.title == title
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        return other is PartnerCategoryHeader && other.title == title
    }
}
