/*
 * Shows the screen after sign-up. Its view model receives an optional otac string from the launch
 * arguments and asks this activity, through the Commands interface, to open links. Links open in a
 * Chrome custom tab via ChromeTabLauncher. createNavTarget puts the otac into the argument bundle
 * under the same key that onCreate reads, so both must keep using ARG_OTAC_KEY.
 */
package dk.meldenia.coopplus.login.signup

import android.net.Uri
import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.core.ui.web.ChromeTabLauncher
import dk.meldenia.coopplus.databinding.SignupCompletedScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class SignUpCompletedActivity : BaseViewModelActivity<SignUpCompletedViewModel, SignupCompletedScreenBinding>(), SignUpCompletedViewModel.Commands {

    /**
     * Called by the view model through Commands, with this activity as the launching context.
     */
    override fun openChromeTab(uri: Uri) = ChromeTabLauncher.launch(this, uri)

    @Inject
    lateinit var viewModelProvider: Provider<SignUpCompletedViewModel>
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        initViewModel(R.layout.signup_completed_screen, 365) {
            viewModelProvider.get().apply {
                // getStringExtra returns null when no otac was supplied, so setOtac must accept
                // null.
                setOtac(intent.getStringExtra(ARG_OTAC_KEY))
            }
        }
        super.onCreate(savedInstanceState)
    }

    override val trackingPage: TrackingPage?
        get() = TrackingPages.pages.signUpCompleted()

    companion object {

        private const val ARG_OTAC_KEY = "arg_otac"

        fun createNavTarget(otac: String? = null): SimpleNavTarget =
            SimpleNavTarget(SignUpCompletedActivity::class.java, args = Bundle().apply {
                // With the default null, the key is still stored, holding a null value, and
                // onCreate reads it back as null.
                putString(ARG_OTAC_KEY, otac)
            })
    }
}
