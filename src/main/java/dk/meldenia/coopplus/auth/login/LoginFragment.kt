/*
 * Shows the login screen inside LoginOverviewActivity and forwards lifecycle events, deep links
 * and saved state to LoginViewModel, which calls back through LoginView to open the authorization
 * page in a Chrome custom tab. Callers build it through createNavTarget, whose arguments bundle
 * holds an auto-open flag, an anonymous dialog flag and an optional one-time access code. Those
 * arguments are read when the view model is created and when the view is created, so they decide
 * the first actions the screen takes.
 */
package dk.meldenia.coopplus.auth.login

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.auth.DataBindingIds
import dk.meldenia.coopplus.auth.R
import dk.meldenia.coopplus.auth.binding.LoginBinding
import dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.ui.web.ChromeTabsLauncher
import javax.inject.Inject

class LoginFragment : BaseViewModelFragment<LoginViewModel, LoginBinding>(), LoginViewModel.LoginView {

    companion object Companion {
        /**
         * Omitted parameters give false flags and a null code; a null code is stored as null, and
         * getOtac returns it unchanged.
         */
        fun createNavTarget(autoOpen: Boolean = false, showAnonymousDialog: Boolean = false, oneTimeAccessCode: String? = null): SimpleNavTarget {
            val args = Bundle()
            with(args) {
                putBoolean(KEY_AUTO_OPEN, autoOpen)
                putBoolean(KEY_SHOW_ANON_DIALOG, showAnonymousDialog)
                putString(KEY_OTAC, oneTimeAccessCode)
            }
            return SimpleNavTarget(LoginOverviewActivity::class.java, LoginFragment::class.java, args = args, flags = SimpleNavTarget.Flags.CLEAR_TASK_FLAGS)
        }

        private const val KEY_AUTO_OPEN: String = "key.autoOpen"
        private const val KEY_SHOW_ANON_DIALOG: String = "key.show_anonymous_dialog"
        private const val KEY_OTAC: String = "key.otac"
    }

    @Inject
    internal lateinit var viewModelProvider: javax.inject.Provider<LoginViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Injection must run first because the factory lambda takes the view model from the
        // injected provider and seeds loginHint with the one-time access code.
        initViewModel(R.layout.login_screen, DataBindingIds.viewModel) { viewModelProvider.get().apply { loginHint = getOtac(arguments) } }
        super.onAttach(context)
    }

    private fun getOtac(bundle: Bundle?): String? = bundle?.getString(KEY_OTAC)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { viewModel.restoreState(it) }
    }

    fun handleDeepLink(data: Uri?) {
        viewModel.onNewIntent(data)
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These checks run on every view creation, so a recreated view with the same arguments
        // starts the device check again.
        if (arguments?.getBoolean(KEY_AUTO_OPEN, false) == true) {
            viewModel.startDeviceCheck()
        }

        if (arguments?.getBoolean(KEY_SHOW_ANON_DIALOG, false) == true) {
            viewModel.onAnonymousSignUpRequested()
        }
    }

    override fun openAuthorizationPage(uri: Uri) {
        ChromeTabsLauncher.openUri(requireActivity(), uri)
    }
}
