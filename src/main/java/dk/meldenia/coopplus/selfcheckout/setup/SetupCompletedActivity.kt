/*
 * Shows the final self-checkout setup wizard screen. onCreate injects dependencies, then builds
 * SetupCompletedViewModel through the provider with the completion layout before running base
 * activity setup. navTarget opens the screen without a request code, so no result is expected
 * back.
 */
package dk.meldenia.coopplus.selfcheckout.setup

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.navigation.SimpleNavTarget
import dk.meldenia.coopplus.databinding.SsWizardCompletedScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class SetupCompletedActivity : BaseViewModelActivity<SetupCompletedViewModel, SsWizardCompletedScreenBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<SetupCompletedViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before initViewModel, whose lambda reads the lateinit viewModelProvider.
        AndroidInjection.inject(this)
        initViewModel(R.layout.ss_wizard_completed_screen, { viewModelProvider.get() })
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun navTarget(): SimpleNavTarget {
            return SimpleNavTarget(SetupCompletedActivity::class.java)
        }
    }

    override val requestDarkStatusBarText = true
}
