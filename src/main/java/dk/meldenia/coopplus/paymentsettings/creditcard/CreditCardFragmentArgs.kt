/*
 * Carries the credit-card screen's single required argument, an endpoint, to and from a Bundle
 * under the key "endpoint". toBundle writes it as Parcelable or Serializable depending on the
 * declared type, and fromBundle reads it back the same way.
 */
package dk.meldenia.coopplus.paymentsettings.creditcard

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

data class CreditCardFragmentArgs(
    val endpoint: CreditCardEndpoint
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreditCardEndpoint::class.java)) {
            result.putParcelable("endpoint", this.endpoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CreditCardEndpoint::class.java)) {
            result.putSerializable("endpoint", this.endpoint as Serializable)
        } else {
            throw UnsupportedOperationException(CreditCardEndpoint::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditCardFragmentArgs {
            // Setting the class loader lets the Bundle rebuild app classes, such as a Parcelable
            // endpoint, when it is unparceled.
            bundle.classLoader = CreditCardFragmentArgs::class.java.classLoader
            val __endpoint : CreditCardEndpoint?
            if (bundle.containsKey("endpoint")) {
                if (Parcelable::class.java.isAssignableFrom(CreditCardEndpoint::class.java) ||
                        Serializable::class.java.isAssignableFrom(CreditCardEndpoint::class.java)) {
                    __endpoint = bundle.get("endpoint") as CreditCardEndpoint?
                    if (__endpoint == null) {
                        throw IllegalArgumentException("Argument \"endpoint\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CreditCardEndpoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"endpoint\" is missing and does not have an android:defaultValue")
            }
            return CreditCardFragmentArgs(__endpoint)
        }
    }
}
