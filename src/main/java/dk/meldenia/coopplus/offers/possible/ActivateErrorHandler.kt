/*
 * Logs, through Timber at error level, any failure raised while adding a possible offer.
 */
package dk.meldenia.coopplus.offers.possible

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ActivateErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "[SL] error while activating possible offer:")
    }
}
