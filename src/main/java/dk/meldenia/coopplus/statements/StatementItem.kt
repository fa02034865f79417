package dk.meldenia.coopplus.statements

import io.brivafen.mvvm.recycler.DiffableItem

abstract class StatementItem : DiffableItem {
	abstract val amount: Float
	abstract val dateText: String
	abstract val description: String
	abstract val id: String
	abstract val title: String?
	open fun hasSubtitle(): Boolean = description.isNotEmpty()
	open fun isSelectable(): Boolean = true
	abstract fun onClick()
	/**
	 * Only the ids are compared, so two items with the same id but other changed fields count as
	 * equal. isSameItem uses the same check.
	 */
	override fun hasSameContents(other: DiffableItem): Boolean =
			other is StatementItem && id == other.id

	override fun isSameItem(other: DiffableItem): Boolean = hasSameContents(other)
}
