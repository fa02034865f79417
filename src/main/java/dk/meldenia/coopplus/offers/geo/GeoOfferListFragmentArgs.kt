/*
 * Carries a store's kardex id to the list screen. toBundle writes it under one key and fromBundle
 * reads it back. fromBundle throws for a bundle without that key rather than falling back to zero.
 */
package dk.meldenia.coopplus.offers.geo

import android.os.Bundle
import androidx.navigation.NavArgs

data class GeoOfferListFragmentArgs(val geoStoreKardexId: Long) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("geo_store_kardex_id", this.geoStoreKardexId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GeoOfferListFragmentArgs {
            bundle.classLoader = GeoOfferListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("geo_store_kardex_id")) {
                throw IllegalArgumentException("Required argument \"geo_store_kardex_id\" is missing and does not have an android:defaultValue")
            }
            return GeoOfferListFragmentArgs(bundle.getLong("geo_store_kardex_id"))
        }
    }
}
