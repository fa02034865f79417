/*
 * Saves remote log events in a local database and later sends them to the log web service.
 * submitLogItem runs the current enhancers on the item, saves the built event on the io scheduler
 * and then schedules RemoteLogWorker. dispatchLogs, which must run off the main thread, loads
 * every saved event and sends each through sendLogEvent, which deletes an event only after it is
 * handled. The enhancer set starts empty and is refilled from CoreLoggingComponent 100 ms after
 * each emission of authenticationManager.
 */
package dk.meldenia.coopplus.core.logging

import android.content.Context
import android.os.Looper
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.logging.data.RemoteLogDao
import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase
import dk.meldenia.coopplus.core.logging.data.RemoteLogEvent
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService
import dk.meldenia.coopplus.core.services.AppInfo
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class RemoteLogManager(
    private val context: Context,
    val authenticationManager: AuthenticationManager,
    private val remoteLogWebService: RemoteLogWebService,
    private val remoteLogProvider: Provider<RemoteLog>,
    database: RemoteLogDatabase,
) {

    private val logDao: RemoteLogDao = database.getLogsDao()
    /**
     * Lets only one dispatchLogs run at a time; a concurrent caller returns false at once.
     */
    private val dispatchInProgress = AtomicBoolean(false)
    private var logEnhancers = emptySet<RemoteLogEnhancer>()

    init {
        authenticationManager.observeAuthenticated()
            .delay(100, TimeUnit.MILLISECONDS)
            .subscribe {
                logEnhancers = CoreLoggingComponent.get().logEnhancers()
            }
    }

    private fun sendLogEvent(event: RemoteLogEvent): Boolean {
        var sent = false
        try {
            // Debuggable builds skip the network call but still delete the event and count it as
            // sent.
            if (!AppInfo.instance.isDebuggable) {
                // Ignoring the response from the server. There will be the exception if there is a problem.
                if (authenticationManager.isSessionValid() && !authenticationManager.isAuthenticated()) {
                    // The authenticated endpoint is used only when the session is valid and
                    // isAuthenticated() returns false; every other state sends the anonymous log.
                    remoteLogWebService.sendLog(event)
                        .blockingAwait()
                } else {
                    remoteLogWebService.sendAnonymousLog(event)
                        .blockingAwait()
                }
            }
            logDao.delete(event)
            sent = true
        } catch (e: Exception) {
            // A failed send leaves the event in the database, so a later dispatch picks it up
            // again.
            Timber.e(e, "Failed to send item to server: %s", event)
        }
        return sent
    }

    private fun scheduleLoggingDispatcher() {
        RemoteLogWorker.schedule(context)
    }

    fun createLog(
        group: String,
        action: String,
        code: String,
    ): RemoteLog {
        return remoteLogProvider.get()
            .eventId(group, action, code)
    }

    /**
     * Call off the main thread.
     */
    fun dispatchLogs(): Boolean {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("Must dispatch on background thread.")
        }
        if (!dispatchInProgress.compareAndSet(false, true)) {
            Timber.d("Log items dispatch in progress. Skipping...")
            return false
        }
        var atLeastOneFailure = false
        val items = logDao.loadAll()
        try {
            Timber.i("Dispatching %d log items...", items.size)
            var count = 0
            for (item in items) {
                if (sendLogEvent(item)) {
                    count++
                } else {
                    atLeastOneFailure = true
                }
            }
            Timber.d("Successfully dispatched %d log items", count)
        } catch (e: Exception) {
            Timber.e(e, "Failed to dispatch %s items to server:", RemoteLogEvent::class.java.simpleName)
        } finally {
            dispatchInProgress.set(false)
        }
        // Returns true when any event failed to send, not when the dispatch succeeded; a skipped
        // dispatch returns false.
        return atLeastOneFailure
    }

    fun submitLogItem(item: RemoteLog) {
        // The enhancers run on the thread that calls submitLogItem; only the build and save after
        // observeOn move to the io scheduler.
        Completable.fromAction {
            logEnhancers.forEach { it.onRemoteLog(item) }
        }
            .observeOn(Schedulers.io())
            .andThen(
                Completable.fromAction {
                    // An item that is not a RemoteLogImpl fails this cast and goes to the error
                    // callback, so nothing is saved or scheduled.
                    val event = (item as RemoteLogImpl).build()
                    Timber.d("Submitting new log item: %s", event)
                    logDao.save(event)
                },
            )
            .subscribe(
                { scheduleLoggingDispatcher() },
                { e -> Timber.e(e, "Failed to save: %s", item) },
            )
    }
}
