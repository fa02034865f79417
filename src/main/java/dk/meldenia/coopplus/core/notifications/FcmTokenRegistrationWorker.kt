package dk.meldenia.coopplus.core.notifications

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.di.InjectionHelper
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject
import timber.log.Timber

/**
 * Worker responsible for registering new fcm token via [FcmTokenManager].
 */
internal class FcmTokenRegistrationWorker(
    context: Context,
    params: WorkerParameters
) : RxWorker(context, params) {

    @Inject
    internal lateinit var notificationTokenManager: FcmTokenManager

    @Inject
    internal lateinit var authenticationManager: AuthenticationManager

    init {
        // The worker is constructed with only a context and parameters, so fields are injected
        // here, before createWork reads either of them.
        InjectionHelper.inject(this, context)
    }

    private fun isUserAuthenticated(): Boolean = authenticationManager.isSessionValid()

    override fun createWork(): Single<Result> {
        // Without a session this ends as failure, not retry, so WorkManager will not reschedule
        // it. FcmTokenRegistrar enqueues fresh work when the user authenticates again.
        if (!isUserAuthenticated()) {
            Timber.e("[FCM] Unable to handle notifications work without an authenticated user")
            return Single.just(Result.failure())
        }

        // Every error becomes retry, so WorkManager reschedules the request with its backoff
        // instead of failing it.
        return notificationTokenManager.updateTokenIfChanged()
            .toSingleDefault(Result.success())
            .doOnSuccess(FcmRegistrationSuccessHandler)
            .onErrorReturn(FcmRegistrationErrorHandler)
    }

    private object FcmRegistrationSuccessHandler : Consumer<Result> {
        override fun accept(result: Result) {
            Timber.d("[FCM] Succeeded to register Token")
        }
    }

    private object FcmRegistrationErrorHandler : Function<Throwable, Result> {
        override fun apply(it: Throwable): Result {
            Timber.e(it, "[FCM] Failed to register Token:")
            return Result.retry()
        }
    }

    companion object {

        private val WORK_NAME = "FCMWorker"

        /**
         * Enqueue a job to register a fcm token inside WorkManager
         * It cancels the old registration job onegoing vi if any
         * @param context the context for this work
         */
        fun enqueueWork(context: Context) {
            // cancel old work
            cancelWork(context)
            // The tag lets cancelWork find this request.
            val fcmWork = OneTimeWorkRequest.Builder(FcmTokenRegistrationWorker::class.java)
                .addTag(WORK_NAME)
                .build()

            // REPLACE cancels any pending or running request under the same unique name before
            // queuing this one.
            WorkManager.getInstance(context)
                .beginUniqueWork("FCMWork", ExistingWorkPolicy.REPLACE, fcmWork)
                .enqueue()
        }

        /**
         * Cancel any ongoing worker for the registration of a new fcm token
         * @param context the context for this work
         */
        fun cancelWork(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(WORK_NAME)
        }
    }

}
