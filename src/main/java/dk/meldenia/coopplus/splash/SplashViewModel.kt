/*
 * Decides where the app goes after the splash screen. activate() waits until authentication state
 * and feature toggles settle, pauses 300 ms unless the intent carries a deep link or in-app
 * action, then handleInitializationCompleted() chooses login, logout followed by login, or the
 * dashboard through SplashNavigator. The dashboard route is read from navigationIntent.
 */
package dk.meldenia.coopplus.splash

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.dispatch.NotificationsInAppCallToAction
import dk.meldenia.coopplus.core.navigation.shortcut.ShortcutReporter
import dk.meldenia.coopplus.core.prefs.AppPreferences
import dk.meldenia.coopplus.core.services.AppInfo
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SplashViewModel(
  private val authenticationManager: AuthenticationManager,
  private val shortcutHelper: ShortcutReporter,
  private val appPreferences: AppPreferences,
  private val featureManager: FeatureToggles,
  private val dialogManager: DialogPresenter,
  private val featureCallbacks: SplashNavigator,
  private val gson: Gson
) : io.brivafen.mvvm.BaseViewModel<OverlayCommands>() {

  /**
   * Must be assigned before activate() runs, which reads it.
   */
  lateinit var navigationIntent: Intent

  /**
   * Combines the latest authentication and toggle-readiness values and completes on the first pair
   * that is unauthenticated, or authenticated with toggles ready; both sources must emit once
   * before any pair can pass.
   */
  private fun initialize(): Completable {
    return Observables.combineLatest(
        authenticationManager.observeAuthenticated(),
        featureManager.isReady()
    )
        .filter { (hasAuth, hasToggled) -> (hasAuth && hasToggled) || !hasAuth }
        .firstOrError()
        .ignoreElement()
        .doOnError { Timber.e(it, "Splash screen initialization failed:") }
  }

  /**
   * Runs on the main thread after initialization ends, even if it failed. Authenticated users are
   * logged out first, a valid session goes to the dashboard, and anything else goes to login
   * without clearing the back stack.
   */
  private fun handleInitializationCompleted() {
    if (authenticationManager.isAuthenticated()) {
      logoutAnonymous()
    } else if (authenticationManager.isSessionValid()) {
      handleNavigationIntent(navigationIntent)
    } else {
      featureCallbacks.showLogin(false)
    }
  }

  /**
   * After logout, login also finishes the activity only when the anonymous terms are not yet
   * accepted; a failed logout shows an error dialog instead of navigating.
   */
  private fun logoutAnonymous() {
    authenticationManager.logout()
        .subscribe(
            { featureCallbacks.showLogin(false, !appPreferences.isAnonymousTermsAccepted()) },
            {
              Timber.e(it, "Failed to logout anonymous")
              dialogManager.showError(it.toAppError()).subscribe()
            }
        )
        .disposeOnDestroy()
  }

  /**
   * Routes by precedence: intent data as a deep link, then a non-empty inAppCallToAction JSON
   * extra, then any action other than ACTION_MAIN as a shortcut, otherwise a plain dashboard; each
   * earlier match returns before the later checks.
   */
  private fun handleNavigationIntent(intent: Intent) {
    intent.data?.let {
      Timber.d("Started app via deep link: %s", it)
      featureCallbacks.showDashboard(
          uri = it
      )
      return
    }

    intent.getStringExtra("inAppCallToAction")?.let {
      if (it.isNotEmpty()) {
        Timber.d("Started app with in-app action: %s", it)

        try {
          val action = gson.fromJson(
              it,
              NotificationsInAppCallToAction::class.java
          )

          featureCallbacks.showDashboard(
              action = action
          )
          return
        } catch (e: JsonSyntaxException) {
          val ex = RuntimeException("Failed to extract in-app action:", e)

          // A malformed JSON extra is rethrown when isNotTesting or isDebuggable holds; otherwise
          // it is only logged and routing falls through to the action check.
          if (AppInfo.instance.run { isNotTesting || isDebuggable }) {
            throw ex
          } else {
            Timber.w(ex)
          }
        }
      }
    }

    intent.action?.let {
      if (it != Intent.ACTION_MAIN) {
        Timber.d("Started app via shortcut action: %s", it)
        shortcutHelper.reportShortcut(it)
        featureCallbacks.showDashboard(
            shortcut = it
        )
        return
      }
    }

    featureCallbacks.showDashboard()
  }

  override fun activate() {
    super.activate()

    val appStartDelay = when {
      // Deep-link and in-app-action launches skip the pause; containsKey also counts an empty
      // extra, which handleNavigationIntent later skips.
      navigationIntent.data != null -> 0L
      navigationIntent.extras?.containsKey("inAppCallToAction") == true -> 0L
      else -> 300L
    }

    // onErrorComplete lets a failed initialize() still reach routing; this chain is disposed when
    // the view model goes inactive.
    initialize()
        .andThen(
            Completable.timer(
                appStartDelay,
                TimeUnit.MILLISECONDS
            )
        )
        .onErrorComplete()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::handleInitializationCompleted)
        .disposeOnInactive()
  }
}
