/*
 * Logs failures to load North blobs through Timber, with a fixed message.
 */
package dk.meldenia.coopplus.home

import io.reactivex.functions.Consumer
import timber.log.Timber

object NorthBlobsErrorHandler: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Could not get North blobs.")
    }
}
