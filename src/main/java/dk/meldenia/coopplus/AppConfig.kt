package dk.meldenia.coopplus

import dk.meldenia.coopplus.core.services.AppInfo

/**
 * Build settings read where no injected service is at hand. Crash reports go out from builds that are
 * not debuggable, as CrashReportingManager decides; non-fatal errors are reported only when this flag
 * is switched on.
 */
object AppConfig {
    val crashReportingEnabled: Boolean
        get() = AppInfo.instance.isNotDebuggable()

    const val reportNonFatalErrors = false
}
