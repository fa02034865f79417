/*
 * Error consumer for the CO2 trend subscription in Co2Blob, which logs each throwable through
 * Timber from one shared companion instance.
 */
package dk.meldenia.coopplus.home.blobs.factory

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class Co2SyncErrorHandler<T> private constructor() : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "Could not get co2Trend data.")
    }

    companion object {
        val instance = Co2SyncErrorHandler<Any>()
    }
}
