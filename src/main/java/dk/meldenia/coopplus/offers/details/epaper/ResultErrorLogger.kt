/*
 * Logs a fixed warning when the router's selected-hotspot stream fails.
 */
package dk.meldenia.coopplus.offers.details.epaper

import io.reactivex.functions.Consumer
import timber.log.Timber

object ResultErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.w("Failed to get result from EpaperOfferChooser")
    }
}
