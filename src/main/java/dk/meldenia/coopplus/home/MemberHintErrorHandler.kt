/*
 * Logs failures to show the member account hint, passing the throwable to Timber.
 */
package dk.meldenia.coopplus.home

import io.reactivex.functions.Consumer
import timber.log.Timber

object MemberHintErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t, "Could not show member account hint")
    }

}
