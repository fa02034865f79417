/*
 * Logs, through Timber at error level, any failure raised while searching for possible offers.
 */
package dk.meldenia.coopplus.offers.possible

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object LoadErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "[SL] error while getting possible offers:")
    }
}
