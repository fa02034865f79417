/*
 * Rebuilds the success screen's single required text argument from a navigation Bundle. A missing
 * key or a null value is rejected with IllegalArgumentException.
 */
package dk.meldenia.coopplus.prime.onboarding.success

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrimeSuccessFragmentArgs(val successText: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrimeSuccessFragmentArgs {
            bundle.classLoader = PrimeSuccessFragmentArgs::class.java.classLoader
            val __successText : String?
            if (bundle.containsKey("successText")) {
                __successText = bundle.getString("successText")
                // A key that is present but holds null is rejected the same way as a missing key,
                // so successText is never null.
                if (__successText == null) {
                    throw IllegalArgumentException("Argument \"successText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"successText\" is missing and does not have an android:defaultValue")
            }
            return PrimeSuccessFragmentArgs(__successText)
        }
    }
}
