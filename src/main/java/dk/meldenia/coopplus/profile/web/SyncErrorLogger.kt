/*
 * Single shared function object that logs failures to sync the associated store; it is used as an
 * Rx error handler.
 */
package dk.meldenia.coopplus.profile.web

import timber.log.Timber

internal class SyncErrorLogger private constructor() : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        Timber.e(it, "Could not sync associated store")
    }

    companion object {
        val instance = SyncErrorLogger()
    }
}
