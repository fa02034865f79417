/*
 * Starts Instabug crash reporting in non-debuggable builds and ties its user data to sign-in
 * state. initCrashReporting configures Instabug, plants CrashReportingTree into Timber, then
 * subscribes to the authentication and aem id streams.
 */
package dk.meldenia.coopplus.core.logging

import android.app.Application
import com.instabug.bug.BugReporting
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import dk.meldenia.coopplus.LaunchConfig
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.uuid.UuidManager
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Sets up Instabug crash reporting and keeps its user data in sync with the signed-in user.
 */
@Singleton
class CrashReportingManager @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val uuidManager: UuidManager
) {
    private fun isCrashReportingEnabled() = AppInfo.instance.isNotDebuggable()

    fun initCrashReporting(application: Application) {
        // Debuggable builds skip all setup, so no tree is planted and no subscription is made.
        if (!isCrashReportingEnabled()) {
            return
        }

        Instabug.Builder(application, LaunchConfig.getApiKey())
            .setInvocationEvents(InstabugInvocationEvent.NONE)
            .build()

        // Invocation events are NONE and bug reporting is disabled, so no gesture opens the
        // reporter.
        BugReporting.setState(Feature.State.DISABLED)
        Timber.plant(CrashReportingTree())

        // Pairs the authentication state with the latest aem id
        io.reactivex.rxkotlin.Observables.combineLatest(authenticationManager.observeAuthenticated(), uuidManager.aemIds)
            .subscribe { (isAuthenticated, optionalAemId) ->
                if (isAuthenticated) {
                    // combineLatest emits only after both streams have emitted. A null reference
                    // only warns if the manager no longer reports the user as authenticated at
                    // that moment.
                    optionalAemId.reference?.let(Instabug::setUserData)
                        ?: run { if (!authenticationManager.isAuthenticated()) Timber.w("No aemId present!") }
                } else {
                    Instabug.logoutUser()
                }
            }
    }
}
