/*
 * Wraps a Child with its ready-made gender and birth-date texts and a click callback for one row
 * of the children list.
 */
package dk.meldenia.coopplus.profile.legacy.children

import dk.meldenia.coopplus.profile.data.Child

import io.brivafen.mvvm.recycler.DiffableItem

class ChildListItem(
    val item: Child,
    val genderText: String,
    val birthDateText: String,
    val onClick: () -> Unit
) : DiffableItem {
    override fun isSameItem(other: DiffableItem): Boolean = other is ChildListItem && item == other.item
    /**
     * Every pair counts as equal in content, so a row matched by isSameItem is never redrawn by
     * the diff.
     */
    override fun hasSameContents(other: DiffableItem): Boolean = true
}
