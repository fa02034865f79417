/*
 * Sends stored remote log events through RemoteLogManager as a WorkManager job that only runs with
 * a network connection. schedule cancels any tagged job and then enqueues one unique one-time
 * request. createWork fails at once if the low-security session has expired. Otherwise it maps the
 * dispatch result to retry or success and turns any exception into retry. Both dependencies are
 * injected in init, before WorkManager calls createWork.
 */
package dk.meldenia.coopplus.core.logging

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.di.InjectionHelper
import io.reactivex.Single
import timber.log.Timber

class RemoteLogWorker(context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams) {

    lateinit var coopLogManager: RemoteLogManager

    lateinit var authenticationManager: AuthenticationManager

    init {
        // Both fields are lateinit, so if injection leaves either unset, createWork throws on
        // first access.
        InjectionHelper.inject(this, context)
    }

    override fun createWork(): Single<Result> {
        // A null session is not treated as expired, because null == true is false, so dispatch
        // still runs.
        return if (authenticationManager.getSession(SecurityLevel.LOW)?.isExpired() == true) {
            Timber.w("Worker tried to start with an expired user token")
            Single.just(Result.failure())
        } else {
            Single.fromCallable(coopLogManager::dispatchLogs)
                .map {
                    // True means logs are still pending, so WorkManager is asked to run the job
                    // again after its backoff.
                    if (it) {
                        Result.retry()
                    } else {
                        Result.success()
                    }
                }
                .doOnSuccess { Timber.d("Job completed and hasPendingErrors=%s", it) }
                .onErrorReturn {
                    // Every error becomes retry, so the returned Single never fails.
                    Timber.e(it, "Failed to dispatch logs. Rescheduling dispatch...")
                    Result.retry()
                }
        }
    }

    interface Module {
        fun worker(): RemoteLogWorker
    }

    companion object {
        /**
         * Schedules a job for execution
         */
        fun schedule(context: Context) {
            // Cancel current jobs, if any
            cancel(context)

            val cl = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val work = OneTimeWorkRequest.Builder(RemoteLogWorker::class.java)
                .setConstraints(cl)
                .addTag("RemoteLogWorker")
                .build()
            // REPLACE under a fixed unique name keeps at most one queued request for this work.
            WorkManager.getInstance(context)
                .beginUniqueWork("RemoteLoggingWork", ExistingWorkPolicy.REPLACE, work)
                .enqueue()
        }

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag("RemoteLogWorker")
        }
    }

}
