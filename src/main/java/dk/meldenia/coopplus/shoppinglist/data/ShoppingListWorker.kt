/*
 * Runs the shopping list sync as a WorkManager job that requires a network connection.
 * scheduleSync cancels tagged work and enqueues one unique request. createWork checks the user
 * session, runs the repository sync and then asks whether commands are still pending. Pending
 * commands or any error give retry, which makes WorkManager run the job again; a missing or
 * expired session gives failure, which ends it.
 */
package dk.meldenia.coopplus.shoppinglist.data

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.auth.SecurityLevel
import dk.meldenia.coopplus.core.di.InjectionHelper

import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import javax.inject.Inject

import timber.log.Timber

class ShoppingListWorker(context: Context, params: WorkerParameters) : RxWorker(context, params) {

    private object CompletionLogger : Consumer<ListenableWorker.Result> {
        /**
         * Logs the final result only; it does not change it.
         */
        override fun accept(result: ListenableWorker.Result) = Timber.d("Job completed and hasPendingCommands=%s", result)
    }

    private object ErrorHandler : Function<Throwable, ListenableWorker.Result> {
        override fun apply(throwable: Throwable): ListenableWorker.Result {
            // Every error in the chain is turned into retry rather than failure, so a failed sync
            // is attempted again later.
            Timber.e(throwable, "Failed to update shopping list. Rescheduling sync...")
            return ListenableWorker.Result.retry()
        }
    }

    // Pending commands left after the sync mean the work is retried.
    private object ShouldRescheduleMapper : Function<Boolean, ListenableWorker.Result> {
        override fun apply(shouldReschedule: Boolean): ListenableWorker.Result = if (shouldReschedule) ListenableWorker.Result.retry() else ListenableWorker.Result.success()
    }

    companion object WorkScheduler {

        private const val WORK_TAG = "ShoppingListWorker"

        private const val WORK_NAME = "ShoppingListWork"

        /**
         * The tag-based cancel and the REPLACE policy on the unique name both ensure that only the
         * newly built request remains queued.
         */
        fun scheduleSync(context: Context) {
            cancelWork(context)

            val work = OneTimeWorkRequest.Builder(ShoppingListWorker::class.java)
                .setConstraints(Constraints.Builder().apply { setRequiredNetworkType(NetworkType.CONNECTED) }.build())
                .addTag(WORK_TAG).build()

            WorkManager.getInstance(context)
                .beginUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, work)
                .enqueue()
        }

        fun cancelWork(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(WORK_TAG)
        }

    }

    /**
     * Filled by InjectionHelper in init, before WorkManager calls createWork.
     */
    @Inject lateinit var shoppingListRepository: ShoppingListRepository
    @Inject lateinit var authenticationManager: AuthenticationManager

    init {
        InjectionHelper.inject(this, context)
    }


    override fun createWork(): Single<ListenableWorker.Result> {
        // These checks return failure, not retry, so a logged-out user's job is not rescheduled.
        if (!authenticationManager.isSessionValid()) {
            Timber.w("Worker tried to start while user not logged in")
            return Single.just(ListenableWorker.Result.failure())
        }

        // A null session passes this check, since only a non-null, expired session compares equal
        // to true.
        if (authenticationManager.getSession(SecurityLevel.LOW)?.isExpired() == true) {
            Timber.w("Worker tried to start with an expired user token")
            return Single.just(ListenableWorker.Result.failure())
        }

        // andThen subscribes to hasPendingCommands only after the sync completes, so the pending
        // check sees the state after the sync.
        return shoppingListRepository.syncShoppingListNow(true)
            .andThen(shoppingListRepository.hasPendingCommands())
            .map(ShouldRescheduleMapper)
            .doOnSuccess(CompletionLogger)
            .onErrorReturn(ErrorHandler)
    }

}
