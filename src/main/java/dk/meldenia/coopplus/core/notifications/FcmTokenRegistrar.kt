package dk.meldenia.coopplus.core.notifications

import android.content.Context
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.prefs.StorePreferences
import javax.inject.Inject
import timber.log.Timber

class FcmTokenRegistrar @Inject constructor(
    private val context: Context,
    private val authenticationManager: AuthenticationManager
) {

    private fun cancelWork() {
        FcmTokenRegistrationWorker.cancelWork(context)
    }

    private fun getPreferences(): StorePreferences {
        return UserPreferencesProvider.requireProvider().getTrackingSettings()
    }

    /**
     * Request to enqueue a background job to register the user notifications token whenever
     * the user becomes authenticated; pending work is cancelled when the user is not authenticated.
     */
    fun observeAuthentication() {
        // Each true emission forces registration even when a token is already stored. Each false
        // emission cancels queued work.
        authenticationManager.observeAuthenticated()
            .subscribe {
                if (it) {
                    registerToken(force = true)
                } else {
                    cancelWork()
                }
            }
    }

    /**
     * Enqueue a new worker to handle the registration of a fcm token in the back-end.
     * Requires an authenticated user and enabled notifications; unless [force] is used,
     * it only runs when no token has been registered yet.
     * @param force a flag to enforce this token registration request.
     */
    fun registerToken(force: Boolean) {
        // Nothing is queued without a session, because the worker would fail on the same check.
        if (!authenticationManager.isSessionValid()) {
            Timber.e("[FCM] Unable to register token without an authenticated user")
            return
        }

        // Notifications must be enabled. Without force, an empty stored token is the only trigger.
        if (getPreferences().isNotificationsEnabled() &&
            (force || getPreferences().getRegisteredDeviceToken().isEmpty())) {

            FcmTokenRegistrationWorker.enqueueWork(context)
        }
    }

}
