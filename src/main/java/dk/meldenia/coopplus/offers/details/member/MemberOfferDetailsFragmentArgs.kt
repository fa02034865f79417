/*
 * Holds the navigation arguments for the member offer details screen and converts them to and from
 * a Bundle under the keys offer_id and is_list_item.
 */
package dk.meldenia.coopplus.offers.details.member

import android.os.Bundle
import androidx.navigation.NavArgs

data class MemberOfferDetailsFragmentArgs(
    val offerId: String,
    val isListItem: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MemberOfferDetailsFragmentArgs {
            bundle.classLoader = MemberOfferDetailsFragmentArgs::class.java.classLoader
            // A missing or null offer_id fails with IllegalArgumentException, while a missing
            // is_list_item falls back to false.
            if (!bundle.containsKey("offer_id")) {
                throw IllegalArgumentException("Required argument \"offer_id\" is missing and does not have an android:defaultValue")
            }
            val offerId: String? = bundle.getString("offer_id")
            if (offerId == null) {
                throw IllegalArgumentException("Argument \"offer_id\" is marked as non-null but was passed a null value.")
            } else {
                val isListItem: Boolean = if (bundle.containsKey("is_list_item")) {
                    bundle.getBoolean("is_list_item")
                } else {
                    false
                }
                return MemberOfferDetailsFragmentArgs(offerId, isListItem)
            }
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Both keys are always written, so passing this Bundle to fromBundle gives back an equal
        // instance.
        result.putString("offer_id", this.offerId)
        result.putBoolean("is_list_item", this.isListItem)
        return result
    }
}
