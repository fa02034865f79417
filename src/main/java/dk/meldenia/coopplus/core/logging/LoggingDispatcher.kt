/*
 * Runs as a scheduled JobDispatcher job that sends stored logs through CoopLogManager.dispatchLogs
 * on an IO thread and reports the outcome on the main thread. A true result or any error finishes
 * the job with rescheduling requested. onStopJob cancels a dispatch still in flight and asks for a
 * retry.
 */
package dk.meldenia.coopplus.core.logging

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import dagger.android.AndroidInjection
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class LoggingDispatcher : JobService() {

    private var syncDisposable: Disposable? = null

    @Inject
    lateinit var coopLogManager: CoopLogManager

    override fun onCreate() {
        // Injection runs before super.onCreate so coopLogManager is set before the dispatcher can
        // call onStartJob.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartJob(job: JobParameters): Boolean {
        syncDisposable = Single.fromCallable(coopLogManager::dispatchLogs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ hasPendingErrors ->
                    Timber.d("Job completed and hasPendingErrors=%s", hasPendingErrors)
                    jobFinished(job, hasPendingErrors)
                }, { error ->
                    Timber.w(error, "Failed to dispatch logs. Rescheduling dispatch...")
                    jobFinished(job, true)
                })
        // True tells the dispatcher the work continues asynchronously, so one of the jobFinished
        // calls above must end the job.
        return true
    }

    override fun onStopJob(job: JobParameters): Boolean {
        // Returns true, meaning reschedule, only when a dispatch was started and not yet disposed;
        // with no subscription or one already finished it returns false.
        return syncDisposable?.takeIf { !it.isDisposed }?.apply {
            Timber.i("Logs dispatching interrupted. Rescheduling dispatch...")
            dispose()
        }?.let {
            true
        } ?: false
    }

}
