/*
 * Reads this screen's navigation argument from a Bundle and rejects a missing or null image URL.
 */
package dk.meldenia.coopplus.coopfood.products.image

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImageZoomFragmentArgs(val imageUrl: String) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageZoomFragmentArgs {
            // Sets the class loader on the bundle before it is read.
            bundle.setClassLoader(ImageZoomFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null fail with different messages, so the caller can
            // tell the cases apart.
            if (!bundle.containsKey("imageUrl")) {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            }
            val imageUrlLocal = bundle.getString("imageUrl")
                    ?: throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
            return ImageZoomFragmentArgs(imageUrlLocal)
        }
    }
}
