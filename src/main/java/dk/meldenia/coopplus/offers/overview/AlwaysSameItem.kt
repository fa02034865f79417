/*
 * Answers true to both diff checks against any other item, whatever its type.
 */
package dk.meldenia.coopplus.offers.overview

import io.brivafen.mvvm.recycler.DiffableItem

class AlwaysSameItem : DiffableItem {
    override fun hasSameContents(other: DiffableItem) = true
    override fun isSameItem(other: DiffableItem) = true
}
