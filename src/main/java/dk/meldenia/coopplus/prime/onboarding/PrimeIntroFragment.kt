/*
 * Shows the Prime onboarding intro screen, backed by a PrimeOnboardingViewModel that Dagger
 * provides. It tags its tracking with the prime intro page and an onboarding flag.
 */
package dk.meldenia.coopplus.prime.onboarding

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.databinding.PrimeIntroBinding
import javax.inject.Inject
import javax.inject.Provider

class PrimeIntroFragment :
    BaseViewModelFragment<PrimeOnboardingViewModel, PrimeIntroBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<PrimeOnboardingViewModel>

    override val trackingPage: TrackingPage get() = TrackingScreens.primeIntro

    override fun onAttach(context: Context) {
        // Injection has to come first. The bound reference viewModelProvider::get reads the
        // lateinit field as soon as it is created, and both steps run before super.onAttach.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.prime_onboarding_intro_screen, BindingVariables.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingParams: Map<String, String> get() = mapOf("coop.onboarding" to "true")
}
