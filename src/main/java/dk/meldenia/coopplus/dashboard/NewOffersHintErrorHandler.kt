/*
 * Error consumer that logs failures of the new offers hint.
 */
package dk.meldenia.coopplus.dashboard

import timber.log.Timber

val NewOffersHintErrorHandler: (Throwable) -> Unit = {
    Timber.e(it, "Could not show new offers hint")
}
