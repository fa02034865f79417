/*
 * Holds the selector screen's navigation arguments and rebuilds them from a Bundle, throwing
 * IllegalArgumentException when availableMethods is missing or null.
 */
package dk.meldenia.coopplus.payment.options

import android.os.Bundle
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.payment.data.PaymentMethod

data class PaymentExternalMethodSelectorFragmentArgs(
        val availableMethods: Array<out PaymentMethod>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentExternalMethodSelectorFragmentArgs {
            // The class loader is set so the parcelled PaymentMethod elements can be read back.
            bundle.classLoader = PaymentExternalMethodSelectorFragmentArgs::class.java.classLoader
            if (bundle.containsKey("availableMethods")) {
                val __availableMethods = bundle.getParcelableArray("availableMethods")
                if (__availableMethods != null) {
                    // Each Parcelable element is cast to PaymentMethod, so an element of any other
                    // type throws ClassCastException.
                    return PaymentExternalMethodSelectorFragmentArgs(__availableMethods.map { it -> it as PaymentMethod }
                            .toTypedArray())
                } else {
                    throw IllegalArgumentException("Argument \"availableMethods\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availableMethods\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
