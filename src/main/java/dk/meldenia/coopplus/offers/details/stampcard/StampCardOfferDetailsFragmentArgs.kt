/*
 * Carries the stamp card screen's navigation arguments and converts them to and from a Bundle
 * under the keys id, chainId and is_list_item.
 */
package dk.meldenia.coopplus.offers.details.stampcard

import android.os.Bundle
import androidx.navigation.NavArgs

data class StampCardOfferDetailsFragmentArgs(
    val id: String,
    val chainId: String?,
    val isListItem: Boolean,
) : NavArgs {
    /**
     * Writes every field, including a null chainId, so fromBundle reads the result back as an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("id", this.id)
        __result.putString("chainId", this.chainId)
        __result.putBoolean("is_list_item", this.isListItem)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StampCardOfferDetailsFragmentArgs {
            bundle.classLoader = StampCardOfferDetailsFragmentArgs::class.java.classLoader
            val __id: String
            // id must be present and non-null; a missing key and a null value each throw
            // IllegalArgumentException.
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                    ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __chainId: String?
            if (bundle.containsKey("chainId")) {
                __chainId = bundle.getString("chainId")
            } else {
                throw IllegalArgumentException("Required argument \"chainId\" is missing and does not have an android:defaultValue")
            }
            val __isListItem : Boolean
            // Only is_list_item is optional: a bundle holding just id and chainId yields
            // isListItem false.
            if (bundle.containsKey("is_list_item")) {
                __isListItem = bundle.getBoolean("is_list_item")
            } else {
                __isListItem = false
            }
            return StampCardOfferDetailsFragmentArgs(__id, __chainId, __isListItem)
        }
    }
}
