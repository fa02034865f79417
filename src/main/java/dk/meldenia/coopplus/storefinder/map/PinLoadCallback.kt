/*
 * Handles the result of loading one chain's pin image. On success it turns the bitmap into a
 * marker icon and stores it in the fragment's markerIcons under the chain id. On failure it only
 * logs the error.
 */
package dk.meldenia.coopplus.storefinder.map

import android.graphics.Bitmap
import android.net.Uri
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import dk.meldenia.coopplus.core.background.ImageLoader
import dk.meldenia.coopplus.stores.factory.Chain
import timber.log.Timber

internal class PinLoadCallback(
    private val chain: Chain,
    private val fragment: StoreFinderMapFragment,
    private val uri: Uri
) : ImageLoader.Callback {

  override fun onSuccess(bitmap: Bitmap) {
    val db = BitmapDescriptorFactory.fromBitmap(bitmap)
    // addMarker reads this map only when it creates a marker, so markers already on the map keep
    // the icon they were built with.
    fragment.markerIcons[chain.id] = db
  }

  override fun onError(throwable: Throwable) {
    Timber.e(throwable, "Error while loading pin for ${chain.name}")
  }

}
