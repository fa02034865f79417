/*
 * Logs failures to register the mobile consent requested by the profile view model as errors.
 */
package dk.meldenia.coopplus.profile.legacy.overview

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object MobileConsentRegisterErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        Timber.e(error, "Failed to register mobile app consent")
    }
}
