/*
 * Rebuilds the video screen's arguments from a navigation bundle, which must hold a non-null
 * string under the key "url".
 */
package dk.meldenia.coopplus.recipes.ui.details.video

import android.os.Bundle
import androidx.navigation.NavArgs

data class RecipesVideoFragmentArgs(
    val url: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipesVideoFragmentArgs {
            bundle.classLoader = RecipesVideoFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return RecipesVideoFragmentArgs(__url)
        }
    }
}
