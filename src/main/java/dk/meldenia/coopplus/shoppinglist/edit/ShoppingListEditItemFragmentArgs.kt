/*
 * Turns a navigation argument Bundle into typed arguments for the edit-item screen. It throws
 * IllegalArgumentException when either value is absent.
 */
package dk.meldenia.coopplus.shoppinglist.edit

import android.os.Bundle

data class ShoppingListEditItemFragmentArgs(
    val productId: String,
    val isError: Boolean
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingListEditItemFragmentArgs {
            bundle.classLoader = ShoppingListEditItemFragmentArgs::class.java.classLoader
            // A key that is present but holds null is rejected just like a missing key, so
            // productId is never null once this returns.
            val productId: String = if (bundle.containsKey("productId")) {
                bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            // Presence is checked first, so a bundle without "isError" throws instead of silently
            // reading false from getBoolean.
            val isError: Boolean = if (bundle.containsKey("isError")) {
                bundle.getBoolean("isError")
            } else {
                throw IllegalArgumentException("Required argument \"isError\" is missing and does not have an android:defaultValue")
            }
            return ShoppingListEditItemFragmentArgs(productId, isError)
        }
    }
}
