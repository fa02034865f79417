/*
 * Error consumer for the offer-banner subscription in AppKupBlob; it logs each throwable through
 * Timber from one shared instance.
 */
package dk.meldenia.coopplus.home.blobs.factory

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class AppKupSyncErrorHandler<T> private constructor() : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "Could not sync app kup data")
    }

    companion object {
        val instance = AppKupSyncErrorHandler<Any>()
    }
}
