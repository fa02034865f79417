/*
 * Carries the confirmation screen's single itemsCount argument and rebuilds it from a Bundle,
 * throwing IllegalArgumentException when the key is absent.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShoppingListShareCodeConfirmationFragmentArgs(
    val itemsCount: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingListShareCodeConfirmationFragmentArgs {
            bundle.classLoader = ShoppingListShareCodeConfirmationFragmentArgs::class.java.classLoader
            val __itemsCount : Int
            if (bundle.containsKey("itemsCount")) {
                // getInt returns 0 when the key holds a value that is not an Int, so only a
                // missing key is rejected.
                __itemsCount = bundle.getInt("itemsCount")
            } else {
                throw IllegalArgumentException("Required argument \"itemsCount\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return ShoppingListShareCodeConfirmationFragmentArgs(__itemsCount)
        }
    }
}
