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
	 * The id and the shown fields are compared, so an item whose amount, date or text changed
	 * counts as different. isSameItem compares only the ids.
	 */
	override fun hasSameContents(other: DiffableItem): Boolean =
			other is StatementItem && id == other.id && amount == other.amount &&
					dateText == other.dateText && description == other.description &&
					title == other.title

	override fun isSameItem(other: DiffableItem): Boolean =
			other is StatementItem && id == other.id
}
