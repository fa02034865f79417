/*
 * Backs the login overview screen: it tracks login cancel and success events, shows an error
 * dialog and logs remotely on login failure, and recognises logout callback URIs. While active it
 * watches foreground changes so the view checks for an app update whenever the app comes back to
 * the foreground, and it may ask once about the app language. The view is reached through content,
 * which can be null, so every view call is null-safe.
 */
package dk.meldenia.coopplus.auth.loginoverview

import android.net.Uri
import dk.meldenia.coopplus.auth.AuthTrackingEvents
import dk.meldenia.coopplus.auth.R
import dk.meldenia.coopplus.auth.data.AuthPreferences
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.background.BackgroundImageProvider
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.EnrollmentError
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.core.navigation.target.SettingsNavTarget
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.ForegroundTracker
import dk.meldenia.coopplus.core.tracking.TrackingManager
import io.brivafen.mvvm.BaseViewModel
import java.util.Locale
import timber.log.Timber

class LoginOverviewViewModel(
        private val appForegroundMonitor: ForegroundTracker,
        private val authPreferences: AuthPreferences,
        private val remoteLogProvider: javax.inject.Provider<RemoteLog>,
        private val tracker: TrackingManager,
        imageProvider: BackgroundImageProvider)
    : BaseViewModel<LoginOverviewViewModel.View>() {

    /**
     * Read once at construction, so later image changes are not picked up.
     */
    val imageUri: Uri? = imageProvider.getCurrentImage()

    interface View : OverlayCommands {
        fun checkForUpdate()
    }

    fun isLogoutCallback(uri: Uri?): Boolean =
            when {
                uri == null -> false
                uri.scheme != "coopauth" -> false
                uri.host != "logout" -> false
                else -> {
                    Timber.d("Logout callback uri received: %s", uri)
                    true
                }
            }

    fun onLoginCancelled() {
        tracker.trackEvent(AuthTrackingEvents.freemiumSignupCanceled())
    }

    fun onLoginSucceeded() {
        tracker.trackEvent(AuthTrackingEvents.freemiumSignupCompleted())
    }

    fun onLoginError(error: AppError?) {
        // A null error becomes GenericActionError; once the dialog's stream emits, the view
        // navigates to NavTargets.secondTarget, and the remote log is submitted whatever the
        // dialog does.
        val actual = error ?: GenericActionError

        val view = content

        // Fallback error messages
        when (actual) {
            is CppApiError,
            is EnrollmentError -> view?.showErrorDialog2(actual)
            else -> view?.showErrorDialog2(actual)
        }.also {
            it?.subscribe({
                content?.navigateTo(NavTargets.secondTarget)
            })
        }

        remoteLogProvider.get()
                .level(RemoteLog.Level.ERROR)
                .errorId("freemium", "signup", 10)
                .message("Error at sign up")
                .submit()
    }

    override fun activate() {
        super.activate()

        // Disposed when the view model goes inactive; a false emission does nothing.
        appForegroundMonitor.observeForeground().subscribe({
            if (it) {
                content?.checkForUpdate()
            }
        }).disposeOnInactive()

        // The prompt shows only when analytics is disabled, the language flag is unset and the
        // default locale is anything but exactly kl_GL; either answer sets the flag, and only
        // confirming opens the locale settings.
        if (AppInfo.isAnalyticsDisabled && !authPreferences.isGlLanguageKnown && Locale.getDefault().toString() != "kl_GL") {
            content?.showDialog(R.string.login_language_check_title,
                    R.string.login_language_check_body,
                    R.string.login_language_check_confirm_button, R.string.login_language_check_close_button)?.subscribe {
                authPreferences.isGlLanguageKnown = true
                if (it) {
                    content?.navigateTo(SettingsNavTarget.LocaleSettingsTarget)
                }
            }
        }
    }
}
