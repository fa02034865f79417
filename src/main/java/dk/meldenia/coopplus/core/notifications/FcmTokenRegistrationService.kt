/*
 * Registers the device's FCM token with the backend as a WorkManager job. The companion enqueues a
 * one-time request only for an authenticated user with push enabled, and only when forced or when
 * no token is stored. doWork checks authentication again when the job runs, then makes the
 * registration call synchronously. Any exception ends the work as a failure, not a retry, so
 * WorkManager does not run it again.
 */
package dk.meldenia.coopplus.core.notifications

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import dk.meldenia.coopplus.core.session.SessionManager
import timber.log.Timber

class FcmTokenRegistrationService(context: Context,
                                  params: WorkerParameters) : Worker(context, params) {

    companion object {
        fun registerTokenIfNeeded(forceCheck: Boolean) {
            if (!SessionManager.session().user().isAuthenticated()) {
                Timber.e("[FCM] Unable to register token without an authenticated user")
                return
            }

            SessionManager.services().pushNotificationsState().let { pushNotificationsState ->
                if (pushNotificationsState.isPushEnabled() && (forceCheck || pushNotificationsState.getFcmToken().isEmpty()))
                    WorkManager.getInstance().enqueue(OneTimeWorkRequest.Builder(FcmTokenRegistrationService::class.java).build())
            }
        }
    }

    override fun doWork(): Result {
        return if (!SessionManager.session().user().isAuthenticated()) {
            Timber.e("[FCM] Unable to handle %s work without an authenticated user", FcmTokenRegistrationService::class.java)
            Result.failure()
        } else {
            try {
                // execute() blocks, which is acceptable here because Worker.doWork runs off the
                // main thread.
                SessionManager.services().notificationsRepository().registerFcmToken().execute()
            } catch (error: Exception) {
                Timber.e(error, "[FCM] Failed to register Token:")
                return Result.failure()
            }
            Timber.i("[FCM] Succeeded to register Token")
            Result.success()
        }
    }
}
