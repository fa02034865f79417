/*
 * Holds the basket screen's navigation argument and rebuilds it from a Bundle.
 */
package dk.meldenia.coopplus.scanpay.selfcheckout

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelfCheckoutBasketFragmentArgs(val connectionPath: String = "\"\"") : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfCheckoutBasketFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = SelfCheckoutBasketFragmentArgs::class.java.classLoader
            val __connectionPath : String?
            if (bundle.containsKey("connectionPath")) {
                __connectionPath = bundle.getString("connectionPath")
                if (__connectionPath == null) {
                    throw IllegalArgumentException("Argument \"connectionPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                __connectionPath = "\"\""
            }
            return SelfCheckoutBasketFragmentArgs(__connectionPath)
        }
    }
}
