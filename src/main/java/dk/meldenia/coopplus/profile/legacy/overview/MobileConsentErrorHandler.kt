/*
 * Logs failures of the mobile consent lookup made when the profile screen activates as errors.
 */
package dk.meldenia.coopplus.profile.legacy.overview

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object MobileConsentErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        Timber.e(error, "Failed to fetch mobile app consent")
    }
}
