/*
 * Runs a shopping-list sync as a background job: when the session is in its authenticated scope,
 * onStartJob initializes the repository and then flushes it on the IO scheduler, reporting back on
 * the main thread. The job is rescheduled if the flush reports pending commands or if the chain
 * fails, and onStopJob disposes an unfinished sync and asks for a retry. Both onCreate and
 * onStartJob check the authenticated scope, and injection happens only in onCreate once that check
 * passes.
 */
package dk.meldenia.coopplus.shoppinglist.data

import com.crashlytics.android.Crashlytics
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BuildConfig
import dk.meldenia.coopplus.core.session.SessionManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Syncs the shopping list in a background job.
 */
internal class ShoppingListSyncJobService : JobService() {

    /**
     * Filled by AndroidInjection.inject in onCreate, so it is read only after onStartJob repeats
     * the scope check.
     */
    @Inject
    lateinit var shoppingListRepository: ShoppingListRepository

    /**
     * Holds the running sync so onStopJob can tell whether it is still in progress.
     */
    private var syncDisposable: Disposable? = null

    /**
     * Whether the app is currently in its authenticated scope.
     */
    private val isAvailable: Boolean
        get() = SessionManager.get().component().isInAuthenticatedScope

    override fun onCreate() {
        if (!isAvailable) {
            if (BuildConfig.CRASHLYTICS_ENABLED) Crashlytics.log("Service tried to start while not in authenticated scope")
            return
        }
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStopJob(job: JobParameters): Boolean {
        val disposable = syncDisposable

        // A disposed or absent sync means it already completed; returning true asks the dispatcher
        // to reschedule.
        return if (disposable != null && !disposable.isDisposed) {
            Timber.w("Shopping list sync interrupted. Rescheduling sync...")

            disposable.dispose()

            // Job had not finished
            true
        } else {
            // Job had already finished
            false
        }
    }

    override fun onStartJob(job: JobParameters): Boolean {
        if (!isAvailable) {
            if (BuildConfig.CRASHLYTICS_ENABLED) Crashlytics.log("Service tried to start job while not in authenticated scope")
            return false
        }

        // init(true) must complete before flush runs, and the Boolean that flush returns becomes
        // hasPendingCommands.
        syncDisposable = shoppingListRepository.init(true)
                .andThen(Single.fromCallable { shoppingListRepository.flush() })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ hasPendingCommands ->
                    Timber.i("Job completed and hasPendingCommands=%s", hasPendingCommands)

                    jobFinished(job, hasPendingCommands) // reschedule if we have pending commands
                }, { error ->
                    Timber.e(error, "Failed to update shopping list. Rescheduling sync...")

                    jobFinished(job, true) // reschedule!
                })

        return true // work continues asynchronously; jobFinished is called when it completes
    }
}
