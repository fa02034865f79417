/*
 * Hosts the login screens in one fragment container and ties Dagger injection, app update checks,
 * deep links and login results to LoginOverviewViewModel. The view model asks for update checks
 * and dialogs through its View interface, and the activity routes login flow results back to it as
 * success, cancel or error calls. Incoming VIEW intents reach the LoginFragment unless they are
 * logout callbacks, and navigating to most other activities finishes this one.
 */
package dk.meldenia.coopplus.auth.loginoverview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dk.meldenia.coopplus.auth.DataBindingIds
import dk.meldenia.coopplus.auth.R
import dk.meldenia.coopplus.auth.binding.LoginOverviewBinding
import dk.meldenia.coopplus.auth.login.LoginFragment
import dk.meldenia.coopplus.auth.signup.SignUpActivity
import dk.meldenia.coopplus.core.CompletableProvider
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.arch.Navigator
import dk.meldenia.coopplus.core.arch.getErrorResult
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import javax.inject.Inject
import timber.log.Timber

/**
 * LoginOverviewActivity is an activity that contains the login dialog.
 */
class LoginOverviewActivity : BaseViewModelActivity<LoginOverviewViewModel, LoginOverviewBinding>(), LoginOverviewViewModel.View, HasAndroidInjector {
    @Inject
    internal lateinit var viewModelProvider: javax.inject.Provider<LoginOverviewViewModel>

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var updateAppManager: CompletableProvider

    override fun checkForUpdate() {
        // The update subscription is tied to onStop through addToStopDisposables.
        updateAppManager.completable.subscribe().addToStopDisposables()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code of the login flow
        if (requestCode == 1301) {
            // Any result code other than OK or CANCELED counts as an error; with no data intent
            // the view model gets null and falls back to a generic error.
            when (resultCode) {
                Activity.RESULT_OK -> viewModel.onLoginSucceeded()
                Activity.RESULT_CANCELED ->
                    viewModel.onLoginCancelled()
                else -> viewModel.onLoginError(data?.let { data.getErrorResult() })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and view model setup come before super.onCreate, and the initial target is
        // opened only on a fresh start, so restored state does not navigate again.
        AndroidInjection.inject(this)
        initViewModel(R.layout.login_overview_screen, DataBindingIds.viewModel, viewModelProvider::get)
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            navTarget?.let { navigateTo(it) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent.action == Intent.ACTION_VIEW) {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
            if (fragment is LoginFragment) {

                // Logout callbacks stop here; only other deep links reach the fragment.
                if (!viewModel.isLogoutCallback(intent.data)) {
                    fragment.handleDeepLink(intent.data)
                }

            } else {
                Timber.e(IllegalStateException("Login fragment is not present"))
            }
        }
    }

    override fun navigateTo(target: NavTarget) {
        Navigator.navigateTo(this, target, R.id.fragment_container)

        // Targets for this activity or SignUpActivity keep it open; any other SimpleNavTarget
        // finishes it, and other NavTarget types never do.
        if (target is SimpleNavTarget && target.activityClass != LoginOverviewActivity::class.java &&
                target.activityClass != SignUpActivity::class.java) {
            finish()
        }
    }
}
