/*
 * A row in the search list: a header or a selectable term.
 */
package dk.meldenia.coopplus.ui.search

import io.brivafen.mvvm.recycler.DiffableItem

interface SearchTermItem : DiffableItem {
    val isHeader: Boolean
    val title: String
    fun select()
}
