/*
 * Logs a failure to show the epaper printed-offers hint as an error.
 */
package dk.meldenia.coopplus.offers.details.epaper

import io.reactivex.functions.Consumer
import timber.log.Timber

object HintErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        Timber.e(throwable, "Could not show epaper offer hint")
    }
}
