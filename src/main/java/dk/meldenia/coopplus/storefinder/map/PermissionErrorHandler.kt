/*
 * RxJava error consumer for the location permission check; it logs a fixed warning and does
 * nothing else with the throwable.
 */
package dk.meldenia.coopplus.storefinder.map

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object PermissionErrorHandler : Consumer<Throwable> {
  override fun accept(t: Throwable?) {
    Timber.w("Could not check location permissions")
  }
}
