/*
 * Labelled text row: any two rows have equal contents, but they are the same item only when the
 * title resource and the value both match.
 */
package dk.meldenia.coopplus.statements.details

import io.brivafen.mvvm.recycler.DiffableItem

class TextItem(val titleResId: Int, val value: CharSequence) : DiffableItem {
	override fun hasSameContents(other: DiffableItem): Boolean = other is TextItem

	override fun isSameItem(other: DiffableItem): Boolean
			= other is TextItem && titleResId == other.titleResId && value == other.value
}
