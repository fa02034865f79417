/*
 * Converts the main recipes screen's arguments to and from a Bundle. isRecipesNovo is required,
 * and flag.launchSameFragmentOnTop defaults to true.
 */
package dk.meldenia.coopplus.recipes.ui.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecipesMainFragmentArgs(
    val isRecipesNovo: Boolean,
    val flagLaunchSameFragmentOnTop: Boolean = true
) : NavArgs {
    /**
     * Writes both values under the same keys that fromBundle reads, so a round trip gives back an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isRecipesNovo", this.isRecipesNovo)
        result.putBoolean("flag.launchSameFragmentOnTop", this.flagLaunchSameFragmentOnTop)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipesMainFragmentArgs {
            bundle.classLoader = RecipesMainFragmentArgs::class.java.classLoader
            val __isRecipesNovo : Boolean
            if (bundle.containsKey("isRecipesNovo")) {
                __isRecipesNovo = bundle.getBoolean("isRecipesNovo")
            } else {
                throw IllegalArgumentException("Required argument \"isRecipesNovo\" is missing and does not have an android:defaultValue")
            }
            val __flagLaunchSameFragmentOnTop : Boolean
            // An absent key falls back to true, matching the constructor default; for example, a
            // bundle holding only isRecipesNovo=false yields (false, true).
            if (bundle.containsKey("flag.launchSameFragmentOnTop")) {
                __flagLaunchSameFragmentOnTop = bundle.getBoolean("flag.launchSameFragmentOnTop")
            } else {
                __flagLaunchSameFragmentOnTop = true
            }
            return RecipesMainFragmentArgs(__isRecipesNovo, __flagLaunchSameFragmentOnTop)
        }
    }
}
