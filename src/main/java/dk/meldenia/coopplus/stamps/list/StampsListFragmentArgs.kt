/*
 * Typed holder for the list screen's two navigation arguments, read back from a Bundle with checks
 * that each required key is present.
 */
package dk.meldenia.coopplus.stamps.list

import android.os.Bundle
import androidx.navigation.NavArgs

data class StampsListFragmentArgs(val stampsEndDate: String, val stampsAmount: Float) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StampsListFragmentArgs {
            // The class loader is set before any read so the bundle can unpack its values with
            // this module's classes.
            bundle.classLoader = StampsListFragmentArgs::class.java.classLoader
            val __stampsEndDate : String?
            if (bundle.containsKey("stampsEndDate")) {
                __stampsEndDate = bundle.getString("stampsEndDate")
                // A key that exists but holds null is rejected just like a missing key, since
                // stampsEndDate is non-null.
                if (__stampsEndDate == null) {
                    throw IllegalArgumentException("Argument \"stampsEndDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stampsEndDate\" is missing and does not have an android:defaultValue")
            }
            val __stampsAmount : Float
            if (bundle.containsKey("stampsAmount")) {
                // containsKey is checked first because getFloat returns 0 for a missing key, which
                // would look the same as a real zero amount.
                __stampsAmount = bundle.getFloat("stampsAmount")
            } else {
                throw IllegalArgumentException("Required argument \"stampsAmount\" is missing and does not have an android:defaultValue")
            }
            return StampsListFragmentArgs(__stampsEndDate, __stampsAmount)
        }
    }
}
