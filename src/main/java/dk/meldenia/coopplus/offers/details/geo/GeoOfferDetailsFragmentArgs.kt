/*
 * Holds the offer ID argument of the geo offer details screen and converts it to and from a Bundle
 * under the key "offer_id".
 */
package dk.meldenia.coopplus.offers.details.geo

import android.os.Bundle
import androidx.navigation.NavArgs

data class GeoOfferDetailsFragmentArgs(val offerId: String): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("offer_id", this.offerId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeoOfferDetailsFragmentArgs {
            bundle.classLoader = GeoOfferDetailsFragmentArgs::class.java.classLoader
            val __store_id : String
            if (bundle.containsKey("offer_id")) {
                // fromBundle throws IllegalArgumentException when the key is absent or maps to
                // null, so every Args it returns carries a non-null ID.
                __store_id = bundle.getString("offer_id") ?: throw IllegalArgumentException("Argument \"offer_id\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"offer_id\" is missing and does not have an android:defaultValue")

            return GeoOfferDetailsFragmentArgs(__store_id)
        }
    }
}
