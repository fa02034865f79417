/*
 * Carries the chain selector's navigation arguments: a title, a description, three arrays of chain
 * ids and a tracking object. toBundle writes each value under a fixed key and fromBundle reads the
 * same keys back, so the two must stay in step whenever a field is added or renamed. The fragment
 * gets an instance through navArgs, which calls fromBundle on the fragment's arguments. Every
 * argument is required and non-null. fromBundle throws IllegalArgumentException for a missing key
 * or a stored null. Both directions throw UnsupportedOperationException if
 * ChainSelectorTrackingArgs is neither Parcelable nor Serializable.
 */
package dk.meldenia.coopplus.storefinder.chainselector

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.storefinder.navigation.ChainSelectorTrackingArgs
import java.io.Serializable

/**
 * Property names double as the bundle keys used in toBundle and fromBundle.
 */
data class ChainSelectorFragmentArgs(
    val title: String,
    val description: String,
    val availableChainIds: Array<String>,
    val fixedChainIds: Array<String>,
    val filteredChainIds: Array<String>,
    val trackingArg: ChainSelectorTrackingArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putStringArray("availableChainIds", this.availableChainIds)
        result.putStringArray("fixedChainIds", this.fixedChainIds)
        result.putStringArray("filteredChainIds", this.filteredChainIds)
        // The type is checked with reflection when this runs, and Parcelable is tried first, so a
        // type that implements both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ChainSelectorTrackingArgs::class.java)) {
            result.putParcelable("trackingArg", this.trackingArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChainSelectorTrackingArgs::class.java)) {
            result.putSerializable("trackingArg", this.trackingArg as Serializable)
        } else {
            // Reached only when ChainSelectorTrackingArgs implements neither interface, because a
            // Bundle has no way to store such an object.
            throw UnsupportedOperationException(ChainSelectorTrackingArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        /**
         * JvmStatic makes fromBundle callable as a static method on the class, which is how
         * navArgs looks it up.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChainSelectorFragmentArgs {
            // Without the app's class loader, the Bundle could not recreate the tracking object
            // stored as a Parcelable or Serializable.
            bundle.setClassLoader(ChainSelectorFragmentArgs::class.java.classLoader)
            // Each argument below follows the same pattern: a missing key and a present key
            // holding null are both rejected, with different messages.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val __availableChainIds : Array<String>?
            if (bundle.containsKey("availableChainIds")) {
                __availableChainIds = bundle.getStringArray("availableChainIds")
                if (__availableChainIds == null) {
                    throw IllegalArgumentException("Argument \"availableChainIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availableChainIds\" is missing and does not have an android:defaultValue")
            }
            val __fixedChainIds : Array<String>?
            if (bundle.containsKey("fixedChainIds")) {
                __fixedChainIds = bundle.getStringArray("fixedChainIds")
                if (__fixedChainIds == null) {
                    throw IllegalArgumentException("Argument \"fixedChainIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fixedChainIds\" is missing and does not have an android:defaultValue")
            }
            val __filteredChainIds : Array<String>?
            if (bundle.containsKey("filteredChainIds")) {
                __filteredChainIds = bundle.getStringArray("filteredChainIds")
                if (__filteredChainIds == null) {
                    throw IllegalArgumentException("Argument \"filteredChainIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filteredChainIds\" is missing and does not have an android:defaultValue")
            }
            val __trackingArg : ChainSelectorTrackingArgs?
            if (bundle.containsKey("trackingArg")) {
                if (Parcelable::class.java.isAssignableFrom(ChainSelectorTrackingArgs::class.java) || Serializable::class.java.isAssignableFrom(ChainSelectorTrackingArgs::class.java)) {
                    // bundle.get returns the value in whichever form toBundle stored it, so one
                    // cast covers both the Parcelable and the Serializable branch.
                    __trackingArg = bundle.get("trackingArg") as ChainSelectorTrackingArgs?
                } else {
                    throw UnsupportedOperationException(ChainSelectorTrackingArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__trackingArg == null) {
                    throw IllegalArgumentException("Argument \"trackingArg\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingArg\" is missing and does not have an android:defaultValue")
            }
            // Every local has passed its null check by this point, so all of them are smart-cast
            // to non-null types.
            return ChainSelectorFragmentArgs(__title, __description, __availableChainIds, __fixedChainIds, __filteredChainIds, __trackingArg)
        }
    }
}
