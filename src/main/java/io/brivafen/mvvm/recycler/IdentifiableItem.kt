package io.brivafen.mvvm.recycler

/**
 * This interface allows items returned by the adapter to determine the item's stable id
 */
interface IdentifiableItem : DiffableItem {
    /**
     * A stable id that will be account for any view positional changes
     */
    val id: Long

    /**
     * Returns true if the item is the same or can be, otherwise false.
     */
    override fun isSameItem(other: DiffableItem): Boolean {
        // Identity rests on id alone; content equality is still left to hasSameContents.
        return IdentifiableHelper.isSameId(this, other)
    }

    object IdentifiableHelper {
        /**
         * True when other is an IdentifiableItem with the same id as item.
         */
        fun isSameId(item: IdentifiableItem, other: DiffableItem): Boolean {
            return other is IdentifiableItem && item.id == other.id
        }
    }
}
