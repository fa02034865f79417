/*
 * Shared error callback that logs a failed accounts sync through Timber; the private constructor
 * leaves only the companion instance.
 */
package dk.meldenia.coopplus.home.blobs.factory

import timber.log.Timber

internal class AccountsSyncErrorHandler private constructor() : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Could not sync accounts")
    }

    companion object {
        val instance = AccountsSyncErrorHandler()
    }
}
