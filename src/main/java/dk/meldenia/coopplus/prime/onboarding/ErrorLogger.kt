/*
 * Logs any throwable at error level through Timber with a fixed message.
 */
package dk.meldenia.coopplus.prime.onboarding

import timber.log.Timber

internal val ErrorLogger: (Throwable) -> Unit = {
    Timber.e(it, "Error while defining selected subscription change")
}
