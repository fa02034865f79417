/*
 * Typed navigation arguments for the store finder map: a required finder type and a required array
 * of chain ids. toBundle writes them under the keys finderType and availableChainIds, and
 * fromBundle reads the same keys back. fromBundle throws IllegalArgumentException when either key
 * is missing or its value is null. Both directions choose Parcelable or Serializable handling by
 * checking StoreFinderType's class at runtime.
 */
package dk.meldenia.coopplus.storefinder.map

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.meldenia.coopplus.storefinder.StoreFinderType
import java.io.Serializable

data class StoreFinderMapFragmentArgs(
        val finderType: StoreFinderType,
        val availableChainIds: Array<String>
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        // An enum type is Serializable in Java, so it takes the second branch unless it also
        // implements Parcelable. A type that is neither makes toBundle throw.
        if (Parcelable::class.java.isAssignableFrom(StoreFinderType::class.java)) {
            putParcelable("finderType", this@StoreFinderMapFragmentArgs.finderType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreFinderType::class.java)) {
            putSerializable("finderType", this@StoreFinderMapFragmentArgs.finderType as Serializable)
        } else {
            throw UnsupportedOperationException(StoreFinderType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        putStringArray("availableChainIds", this@StoreFinderMapFragmentArgs.availableChainIds)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreFinderMapFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal Parcelable values whose classes
            // come from this module.
            bundle.classLoader = StoreFinderMapFragmentArgs::class.java.classLoader
            val __finderType : StoreFinderType?
            if (bundle.containsKey("finderType")) {
                if (Parcelable::class.java.isAssignableFrom(StoreFinderType::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoreFinderType::class.java)) {
                    // The value is read with the untyped get and cast, so a stored value of
                    // another type fails with ClassCastException.
                    __finderType = bundle.get("finderType") as StoreFinderType?
                } else {
                    throw UnsupportedOperationException(StoreFinderType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__finderType == null) {
                    throw IllegalArgumentException("Argument \"finderType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"finderType\" is missing and does not have an android:defaultValue")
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
            // Reached only when both arguments were present and non-null. NavArgsLazy calls this
            // fromBundle to build the value the fragment reads.
            return StoreFinderMapFragmentArgs(__finderType, __availableChainIds)
        }
    }
}
