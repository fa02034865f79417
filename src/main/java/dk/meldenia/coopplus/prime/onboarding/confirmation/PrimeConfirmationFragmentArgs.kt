/*
 * Parses the confirmation fragment's navigation arguments from a Bundle, where resetMarker is
 * optional and falls back to ResetMarker.NONE and isStandalone is required. For example, a bundle
 * holding only isStandalone=true gives (NONE, true), and a bundle without isStandalone throws.
 */
package dk.meldenia.coopplus.prime.onboarding.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager.ResetMarker
import java.io.Serializable

data class PrimeConfirmationFragmentArgs(val resetMarker: ResetMarker, val isStandalone: Boolean) : NavArgs {

    companion object {
        /**
         * Static for Java callers, so fromBundle is callable on the class itself.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrimeConfirmationFragmentArgs {
            // Uses this class's loader so a Parcelable or Serializable ResetMarker can be
            // unpacked.
            bundle.classLoader = PrimeConfirmationFragmentArgs::class.java.classLoader
            val __resetMarker : ResetMarker?
            if (bundle.containsKey("resetMarker")) {
                // This checks the ResetMarker type itself, not the stored value; failing it throws
                // even though the key exists.
                if (Parcelable::class.java.isAssignableFrom(ResetMarker::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResetMarker::class.java)) {
                    // A present key holding null is rejected rather than defaulted.
                    __resetMarker = bundle.get("resetMarker") as ResetMarker?
                    if (__resetMarker == null) {
                        throw IllegalArgumentException("Argument \"resetMarker\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ResetMarker::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __resetMarker = ResetMarker.NONE
            }
            val __isStandalone : Boolean
            if (bundle.containsKey("isStandalone")) {
                __isStandalone = bundle.getBoolean("isStandalone")
            } else {
                throw IllegalArgumentException("Required argument \"isStandalone\" is missing and does not have an android:defaultValue")
            }
            return PrimeConfirmationFragmentArgs(__resetMarker, __isStandalone)
        }
    }
}
