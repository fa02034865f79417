package io.brivafen.mvvm.recycler

/**
 * This interface allows items returned by the adapter to decide for themselves if they are the same
 * item as a similar item, as well as whether they have the same contents
 */
interface DiffableItem {
    /**
     * Returns true if the item is the same or can be, otherwise false.
     */
    fun isSameItem(other: DiffableItem): Boolean

    /**
     * Returns true if the item has the same or can be, otherwise false.
     */
    fun hasSameContents(other: DiffableItem): Boolean
}
