/*
 * Holds the two navigation arguments of the code-choice screen and rebuilds them from a Bundle.
 * When an argument is absent it throws IllegalArgumentException instead of using a default.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShoppingListShareCodeChooseFragmentArgs(
    val code: String,
    val itemsCount: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingListShareCodeChooseFragmentArgs {
            bundle.classLoader = ShoppingListShareCodeChooseFragmentArgs::class.java.classLoader
            val __code : String?
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code")
                // A present key can still map to null, so finding the key is not enough to satisfy
                // the non-null code.
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and " +
                    "does not have an android:defaultValue")
            }
            val __itemsCount : Int
            if (bundle.containsKey("itemsCount")) {
                // getInt returns 0 if the key holds a value that is not an Int, so only a missing
                // key is rejected here and 0 passes through.
                __itemsCount = bundle.getInt("itemsCount")
            } else {
                throw IllegalArgumentException("Required argument \"itemsCount\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return ShoppingListShareCodeChooseFragmentArgs(__code, __itemsCount)
        }
    }
}
