package dk.meldenia.coopplus.statements

import io.brivafen.mvvm.recycler.DiffableItem

abstract class StatementItem : DiffableItem {
	abstract fun getAmount(): Float
	abstract fun getDateText(): String
	abstract fun getDescription(): String
	abstract fun getId(): String
	abstract fun getTitle(): String
	open fun hasSubtitle(): Boolean = getDescription().isNotEmpty()
	open fun isSelectable(): Boolean = true
	abstract fun onClick()
	/**
	 * Only the ids are compared, so two items with the same id but other changed fields count as
	 * equal. isSameItem uses the same check.
	 */
	override fun hasSameContents(other: DiffableItem): Boolean =
			other is StatementItem && getId() == other.getId()

	override fun isSameItem(other: DiffableItem): Boolean = hasSameContents(other)
}
