/*
 * Error consumer that logs a failed basket reload using only the exception message.
 */
package dk.meldenia.coopplus.scanpay.core.session

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object LogReloadFailure : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e("Failed basket reloading on session change: %s", t.message)
    }
}
