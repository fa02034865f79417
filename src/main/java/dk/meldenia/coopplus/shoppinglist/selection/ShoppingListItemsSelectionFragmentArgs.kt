/*
 * Carries the selection items between destinations as a Parcelable array under the "items" key.
 * toBundle writes the array and fromBundle reads it back, casting every element and throwing
 * IllegalArgumentException when the key is missing or the value is null. equals and hashCode use
 * the array's contents, not its identity, so two args holding equal items compare equal.
 */
package dk.meldenia.coopplus.shoppinglist.selection

import android.os.Bundle
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSelectionItem
import java.util.Arrays

class ShoppingListItemsSelectionFragmentArgs(
    val items: Array<ShoppingListSelectionItem>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("items", items)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListItemsSelectionFragmentArgs) return false

        if (!Arrays.equals(items, other.items)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(items)
        return result
    }

    override fun toString(): String {
        return "ShoppingListItemsSelectionFragmentArgs(items=${Arrays.toString(items)})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingListItemsSelectionFragmentArgs {
            // Setting the class loader lets the parcelable elements be unmarshalled with this
            // module's classes.
            bundle.classLoader = ShoppingListItemsSelectionFragmentArgs::class.java.classLoader
            val __items : Array<ShoppingListSelectionItem>?
            if (bundle.containsKey("items")) {
                val items = bundle.getParcelableArray("items")
                // Each element is cast to ShoppingListSelectionItem, so an element of another type
                // throws ClassCastException.
                __items = items?.map { it as ShoppingListSelectionItem }?.toTypedArray()
                if (__items == null) {
                    throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            return ShoppingListItemsSelectionFragmentArgs(__items)
        }
    }
}
