/*
 * Hosts the login screen, passing lifecycle events, saved state and new intent data to a
 * LoginViewModel and carrying out its Commands: opening the authorization URI in a Chrome tab,
 * enqueuing FCM token registration and showing disclaimer dialogs. Callers build it through
 * createNavTarget. Its Bundle flags and otac value are read back when the fragment attaches and
 * when its view is created.
 */
package dk.meldenia.coopplus.login.auth

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.databinding.LoginScreenBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.utils.DialogHelper
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.notifications.FcmTokenRegistrationWorker
import dk.meldenia.coopplus.core.ui.web.ChromeTabLauncher
import dk.meldenia.coopplus.login.LoginOverviewActivity
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

class LoginFragment : BaseViewModelFragment<LoginViewModel, LoginScreenBinding>(),
    LoginViewModel.Commands {

    @field:Inject
    lateinit var viewModelProvider: Provider<LoginViewModel>

    /**
     * Launches from the host activity, so requireActivity throws if the fragment is not attached.
     */
    override fun showAuthorizationPage(uri: Uri) {
        ChromeTabLauncher.launch(requireActivity(), uri)
    }

    /**
     * Called by the host with data from a new intent; a null Uri is passed straight to the view
     * model to handle.
     */
    fun onNewIntentDataReceived(intentData: Uri?) {
        viewModel.handleIntentData(intentData)
    }

    override fun registerGcm() {
        FcmTokenRegistrationWorker.enqueue(requireContext(), true)
    }

    /**
     * Injection runs before setupViewModel so that viewModelProvider is set when the factory
     * lambda builds the view model. The lambda seeds it with the otac argument, which is null when
     * the key or the arguments are missing.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.login_screen, 365) {
            viewModelProvider.get().apply {
                otac = getOtac(arguments)
            }
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has saved state; a fresh one keeps the view model exactly as
        // built in onAttach.
        if (savedInstanceState != null) {
            viewModel.restoreState(savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key counts as false, so a fragment created without createNavTarget
        // neither auto-opens nor shows the anonymous dialog.
        if (arguments?.getBoolean(AUTO_OPEN_KEY, false) == true) {
            viewModel.autoOpen()
        }
        if (arguments?.getBoolean(SHOW_ANONYMOUS_DIALOG_KEY, false) == true) {
            viewModel.showAnonymousDialog()
        }
    }

    private fun getOtac(arguments: Bundle?): String? {
        return arguments?.getString(OTAC_KEY)
    }

    companion object {
        private const val AUTO_OPEN_KEY = "key.autoOpen"
        private const val SHOW_ANONYMOUS_DIALOG_KEY = "key.show_anonymous_dialog"
        private const val OTAC_KEY = "key.otac"

        /**
         * Each parameter is written under the same key its reader uses. With the defaults, the
         * target carries false, false and a null otac.
         */
        fun createNavTarget(
                autoOpen: Boolean = false,
                showAnonymousDialog: Boolean = false,
                otac: String? = null): SimpleNavTarget {
            return SimpleNavTarget(
                    LoginOverviewActivity::class.java,
                    LoginFragment::class.java,
                    arguments = Bundle().apply {
                        putBoolean(AUTO_OPEN_KEY, autoOpen)
                        putBoolean(SHOW_ANONYMOUS_DIALOG_KEY, showAnonymousDialog)
                        putString(OTAC_KEY, otac)
                    },
                    flags = SimpleNavTarget.Flags.CLEAR_TASK_FLAGS
            )
        }
    }

    /**
     * Returns DialogHelper's Single unchanged; accept and decline may be null and are passed
     * through as given.
     */
    override fun showDisclaimerDialog(title: Int, body: Int, accept: Int?, decline: Int?): Single<Boolean> {
        return DialogHelper.show(requireActivity(), title, body, accept, decline)
    }
}
