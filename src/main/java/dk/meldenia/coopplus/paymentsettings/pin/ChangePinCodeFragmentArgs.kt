/*
 * Carries the single required pinCodeType navigation argument and converts it to and from a Bundle
 * under the key pinCodeType. toBundle stores the value as Parcelable or Serializable, checked in
 * that order, and throws if the type is neither. fromBundle checks the same type conditions. It
 * throws IllegalArgumentException when the key is missing or holds null, so a built instance
 * always has a non-null type.
 */
package dk.meldenia.coopplus.paymentsettings.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ChangePinCodeFragmentArgs(
    val pinCodeType: PinCodeType
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // An enum class implements Serializable, so an enum reaches the putSerializable branch
        // unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PinCodeType::class.java)) {
            result.putParcelable("pinCodeType", this.pinCodeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PinCodeType::class.java)) {
            result.putSerializable("pinCodeType", this.pinCodeType as Serializable)
        } else {
            throw UnsupportedOperationException(
                PinCodeType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePinCodeFragmentArgs {
            // The class loader is set first so that a Parcelable value can be unmarshalled with
            // this module's classes.
            bundle.classLoader = ChangePinCodeFragmentArgs::class.java.classLoader
            val __pinCodeType : PinCodeType?
            if (bundle.containsKey("pinCodeType")) {
                if (Parcelable::class.java.isAssignableFrom(PinCodeType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PinCodeType::class.java)) {
                    // If the stored value is of another type, this cast throws ClassCastException.
                    __pinCodeType = bundle.get("pinCodeType") as PinCodeType?
                } else {
                    throw UnsupportedOperationException(
                        PinCodeType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__pinCodeType == null) {
                    throw IllegalArgumentException("Argument \"pinCodeType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pinCodeType\" is missing and does not have an android:defaultValue")
            }
            return ChangePinCodeFragmentArgs(__pinCodeType)
        }
    }
}
