/*
 * Parses the PIN screen's navigation bundle into a typed argument and rejects a missing or null
 * screenType.
 */
package dk.meldenia.coopplus.prime.onboarding.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PrimePinCodeFragmentArgs(val screenType: PinCodeScreenType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = with(bundle) {
            // Sets the bundle's class loader so the stored enum can be read back with this
            // module's classes.
            classLoader = PrimePinCodeFragmentArgs::class.java.classLoader
            if (!containsKey("screenType")) {
                throw IllegalArgumentException("Required argument \"screenType\" is missing and does not have an android:defaultValue")
            }

            // Java enums are Serializable, so this check always passes for PinCodeScreenType.
            if (!Parcelable::class.java.isAssignableFrom(PinCodeScreenType::class.java) && !Serializable::class.java.isAssignableFrom(PinCodeScreenType::class.java)) {
                throw UnsupportedOperationException(PinCodeScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type fails the cast with ClassCastException rather than with this
            // message.
            val screenType = get("screenType") as PinCodeScreenType?
                ?: throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")

            PrimePinCodeFragmentArgs(screenType)
        }
    }
}
