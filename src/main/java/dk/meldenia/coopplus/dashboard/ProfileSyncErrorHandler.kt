/*
 * Error consumer that logs failures of the associated store profile sync.
 */
package dk.meldenia.coopplus.dashboard

import timber.log.Timber

internal val ProfileSyncErrorHandler: (Throwable) -> Unit = {
    Timber.e(it, "Could not sync profile")
}
