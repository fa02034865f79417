/*
 * Reads the PagedPublicationHotspot stored under the SELECTED_HOTSPOT key of a result Bundle, as
 * an Rx map function.
 */
package dk.meldenia.coopplus.offers.analytics

import android.os.Bundle
import com.shopgun.android.sdk.pagedpublicationkit.PagedPublicationHotspot

internal object HotspotExtractor : io.reactivex.functions.Function<Bundle, PagedPublicationHotspot> {
    override fun apply(t: Bundle) = t.getParcelable<PagedPublicationHotspot>("SELECTED_HOTSPOT")
}
