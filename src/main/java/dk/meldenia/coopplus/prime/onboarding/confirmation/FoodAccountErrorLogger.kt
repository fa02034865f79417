/*
 * Logs food account state stream failures at error level, serving as an Rx error consumer.
 */
package dk.meldenia.coopplus.prime.onboarding.confirmation

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object FoodAccountErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "Error while getting food account state")
    }
}
