/*
 * Carries the unwrap screen's navigation arguments and converts them to and from a Bundle.
 * toBundle writes id, type and skipWiggleAnimation under keys matching the property names.
 * fromBundle reads them back, requiring id and type to be present and non-null and defaulting
 * skipWiggleAnimation to false.
 */
package dk.meldenia.coopplus.gifts.unwrap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class GiftUnwrapFragmentArgs(
    val id: String,
    val type: UnwrapType,
    val skipWiggleAnimation: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        // The type is stored as Parcelable or Serializable depending on which interface
        // UnwrapType's class implements, checked by reflection at runtime; a type with neither
        // throws instead of writing.
        if (Parcelable::class.java.isAssignableFrom(UnwrapType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UnwrapType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(UnwrapType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("skipWiggleAnimation", this.skipWiggleAnimation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftUnwrapFragmentArgs {
            // Setting the class loader lets the bundle rebuild a stored UnwrapType from this
            // module's classes.
            bundle.classLoader = GiftUnwrapFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            } else {
                // A key that is present but holds null still fails, with a different message than
                // a missing key.
                val id = bundle.getString("id")
                if (id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }

                val type: UnwrapType?
                if (!bundle.containsKey("type")) {
                    throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(UnwrapType::class.java) && !Serializable::class.java.isAssignableFrom(
                        UnwrapType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(UnwrapType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // get returns whichever form toBundle stored, so one cast covers both the
                    // Parcelable and the Serializable path.
                    type = bundle.get("type") as UnwrapType?
                    if (type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    } else {
                        val skipWiggleAnimation: Boolean
                        // Example: a bundle holding id "42" and type REWARD but no
                        // skipWiggleAnimation key yields GiftUnwrapFragmentArgs("42", REWARD,
                        // false).
                        if (bundle.containsKey("skipWiggleAnimation")) {
                            skipWiggleAnimation = bundle.getBoolean("skipWiggleAnimation")
                        } else {
                            skipWiggleAnimation = false
                        }

                        return GiftUnwrapFragmentArgs(id, type, skipWiggleAnimation)
                    }
                }
            }
        }
    }
}
