/*
 * Reusable Rx error consumer that logs any throwable through Timber.
 */
package dk.meldenia.coopplus.profile.legacy.child

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogger:Consumer<Throwable>{

        override fun accept(t: Throwable) {
            Timber.e(t, "Error:")
        }
}
