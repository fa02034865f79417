/*
 * Describes the item behind ProductQuantityView. By default it is never expanded, is always
 * removable, and expand does nothing.
 */
package dk.meldenia.coopplus.coopfood.ui

interface QuantityController {
    fun isExpanded(): Boolean {
        return false
    }

    fun isRemovable(): Boolean {
        return true
    }

    fun changeQuantity(delta: Int)

    val id: String

    val quantity: Int

    val minQuantity: Int

    val stock: Int

    fun expand() {
    }
}
