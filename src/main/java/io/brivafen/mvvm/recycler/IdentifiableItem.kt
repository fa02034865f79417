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
        return other is IdentifiableItem && id == other.id
    }
}
