/*
 * Forwards assert-priority Timber logs to Instabug in non-debuggable builds.
 */
package dk.meldenia.coopplus.core.logging

import android.util.Log
import com.instabug.crash.CrashReporting
import com.instabug.library.logging.InstabugLog
import dk.meldenia.coopplus.core.services.AppInfo
import timber.log.Timber

class CrashReportingTree : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int) =
        priority == Log.ASSERT && AppInfo.instance.isNotDebuggable()

    /**
     * Timber calls this only when isLoggable passes. Non-empty messages go to the Instabug log,
     * and any throwable is passed to CrashReporting.reportException.
     */
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (message.isNotEmpty()) {
            InstabugLog.e(message)
        }

        throwable?.let { CrashReporting.reportException(it) }
    }
}
