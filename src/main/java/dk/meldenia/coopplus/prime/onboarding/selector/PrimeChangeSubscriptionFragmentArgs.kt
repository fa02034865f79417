/*
 * Holds the two navigation arguments of the change subscription screen and rebuilds them from a
 * Bundle. resetMarker is optional and falls back to NONE, while isStandalone is required.
 * Equality, hashing and the text form cover both fields.
 */
package dk.meldenia.coopplus.prime.onboarding.selector

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager
import java.io.Serializable

class PrimeChangeSubscriptionFragmentArgs(
    val resetMarker: PrimeSelectedSubscriptionManager.ResetMarker,
    val isStandalone: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): dk.meldenia.coopplus.prime.onboarding.selector.PrimeChangeSubscriptionFragmentArgs {
            // The class loader is set before reading so that the stored reset marker object can be
            // restored from the bundle.
            bundle.classLoader =
                dk.meldenia.coopplus.prime.onboarding.selector.PrimeChangeSubscriptionFragmentArgs::class.java.classLoader
            val __resetMarker: dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager.ResetMarker
            if (bundle.containsKey("resetMarker")) {
                // The value is read only when its type is Parcelable or Serializable, and
                // otherwise the call fails with UnsupportedOperationException. A key that is
                // present but holds null throws IllegalArgumentException instead of taking the
                // default.
                if (Parcelable::class.java.isAssignableFrom(dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager.ResetMarker::class.java) || Serializable::class.java.isAssignableFrom(
                        dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager.ResetMarker::class.java
                    )
                ) {
                    __resetMarker =
                        bundle.get("resetMarker") as dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager.ResetMarker?
                            ?: throw IllegalArgumentException("Argument \"resetMarker\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager.ResetMarker::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __resetMarker =
                    dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager.ResetMarker.NONE
            }
            // Unlike resetMarker, a missing isStandalone key has no fallback and throws.
            if (!bundle.containsKey("isStandalone")) {
                throw IllegalArgumentException("Required argument \"isStandalone\" is missing and does not have an android:defaultValue")
            }
            return dk.meldenia.coopplus.prime.onboarding.selector.PrimeChangeSubscriptionFragmentArgs(
                __resetMarker,
                bundle.getBoolean("isStandalone")
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires exactly the same runtime class before comparing fields.
        if (javaClass != other?.javaClass) return false

        other as PrimeChangeSubscriptionFragmentArgs

        if (resetMarker != other.resetMarker) return false
        if (isStandalone != other.isStandalone) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resetMarker.hashCode()
        // For example, with isStandalone true the hash is 31 times the marker's hash plus 1, and
        // with false it is 31 times that hash.
        result = 31 * result + if (isStandalone) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PrimeChangeSubscriptionFragmentArgs(resetMarker=$resetMarker, isStandalone=$isStandalone)"
    }
}
