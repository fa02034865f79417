/*
 * Divider list entry: any two dividers have equal contents, but they are the same item only when
 * isEnabled matches.
 */
package dk.meldenia.coopplus.statements.details

import io.brivafen.mvvm.recycler.DiffableItem

class DividerItem(val isEnabled: Boolean = true) : DiffableItem {
	override fun hasSameContents(other: DiffableItem): Boolean = other is DividerItem

	override fun isSameItem(other: DiffableItem): Boolean
			= other is DividerItem && isEnabled == other.isEnabled
}
