/*
 * Logs review request failures with the throwable only as message text.
 */
package dk.meldenia.coopplus.dashboard

import timber.log.Timber

val ReviewErrorHandler: (Throwable) -> Unit = {
    Timber.e("Review API not triggered: $it")
}
