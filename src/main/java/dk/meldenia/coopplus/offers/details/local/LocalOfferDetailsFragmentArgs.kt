/*
 * Holds the typed navigation arguments for the local offer details screen and converts them to and
 * from a Bundle under the keys "offer_id" and "is_list_item". toBundle writes both keys, so its
 * output always passes through fromBundle. fromBundle requires a non-null offer id and throws
 * IllegalArgumentException when it is absent or null. A missing is_list_item becomes false, the
 * same as the constructor default.
 */
package dk.meldenia.coopplus.offers.details.local

import android.os.Bundle
import androidx.navigation.NavArgs

data class LocalOfferDetailsFragmentArgs(
    val offerId: String,
    val isListItem: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("offer_id", this.offerId)
        result.putBoolean("is_list_item", this.isListItem)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LocalOfferDetailsFragmentArgs {
            // Sets this class's loader on the bundle so that its contents are read with the loader
            // of the module.
            bundle.classLoader = LocalOfferDetailsFragmentArgs::class.java.classLoader
            val __offerId: String?
            if (bundle.containsKey("offer_id")) {
                __offerId = bundle.getString("offer_id")
                if (__offerId == null) {
                    throw IllegalArgumentException("Argument \"offer_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"offer_id\" is missing and does not have an android:defaultValue")
            }
            val __isListItem: Boolean
            if (bundle.containsKey("is_list_item")) {
                __isListItem = bundle.getBoolean("is_list_item")
            } else {
                // This default must match the constructor's default, so that a bundle without the
                // key and a value built without the argument are the same.
                __isListItem = false
            }
            return LocalOfferDetailsFragmentArgs(__offerId, __isListItem)
        }
    }
}
