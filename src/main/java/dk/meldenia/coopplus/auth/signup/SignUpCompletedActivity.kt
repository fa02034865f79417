/*
 * Hosts the screen shown after the web sign-up completes, and carries the one-time access code
 * from the web flow into its SignUpViewModel. createNavTarget packs the code into the launch
 * arguments. onCreate injects, builds the view model with that code, then runs the base setup.
 */
package dk.meldenia.coopplus.auth.signup

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.auth.DataBindingIds
import dk.meldenia.coopplus.auth.FreemiumTrackingEvents
import dk.meldenia.coopplus.auth.R
import dk.meldenia.coopplus.auth.binding.SignUpStepBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class SignUpCompletedActivity : BaseViewModelActivity<SignUpViewModel, SignUpStepBinding>(), SignUpViewModel.SignUpView {

    companion object {
        /**
         * createNavTarget and onCreate share this key, and the code arrives only if both use it.
         */
        private const val ARG_OTAC = "arg_otac"

        fun createNavTarget(otac: String?): SimpleNavTarget {
            val args = Bundle()
            args.putString(ARG_OTAC, otac)
            return SimpleNavTarget(SignUpCompletedActivity::class.java, args = args)
        }
    }

    override val trackingScreen: TrackingPage get() {
        return FreemiumTrackingEvents.freemiumUserCreated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede initViewModel, whose factory lambda calls viewModelProvider.
        AndroidInjection.inject(this)
        // The factory runs inside initViewModel, so otac is set on the view model before the view
        // model is returned for binding.
        initViewModel(R.layout.signup_completed_screen, DataBindingIds.variableId) {
            val viewModel = viewModelProvider.get()
            viewModel.otac = intent.getStringExtra(ARG_OTAC)
            viewModel
        }
        // Runs only after initViewModel, so the view model already exists with its otac set when
        // the base setup runs.
        super.onCreate(savedInstanceState)
    }

    @Inject
    internal lateinit var viewModelProvider: Provider<SignUpViewModel>
}
