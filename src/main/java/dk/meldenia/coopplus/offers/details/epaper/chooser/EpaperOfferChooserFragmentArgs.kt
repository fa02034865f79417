/*
 * Reads the chooser's required hotspots argument from a navigation Bundle, failing at once when it
 * is absent or null.
 */
package dk.meldenia.coopplus.offers.details.epaper.chooser

import android.os.Bundle
import androidx.navigation.NavArgs
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot

data class EpaperOfferChooserFragmentArgs(
    val hotspots: Array<PagedPublicationHotspot>
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpaperOfferChooserFragmentArgs {
            // The class loader is set so the Parcelable hotspots can be rebuilt from the Bundle.
            bundle.classLoader = EpaperOfferChooserFragmentArgs::class.java.classLoader
            val __hotspots : Array<PagedPublicationHotspot>
            if (bundle.containsKey("hotspots")) {
                val array = bundle.getParcelableArray("hotspots")
                if (array != null) {
                    // Each element is cast to PagedPublicationHotspot, and any other Parcelable
                    // throws ClassCastException. A Bundle holding three hotspots yields an args
                    // object with an array of three.
                    __hotspots = array.map { it as PagedPublicationHotspot }.toTypedArray()
                } else {
                    throw IllegalArgumentException("Argument \"hotspots\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hotspots\" is missing and does not have an android:defaultValue")
            }
            return EpaperOfferChooserFragmentArgs(__hotspots)
        }
    }
}
