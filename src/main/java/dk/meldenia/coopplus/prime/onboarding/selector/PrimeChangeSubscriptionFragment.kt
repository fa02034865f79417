/*
 * Shows the onboarding screen for choosing a subscription amount and benefits, backed by
 * SubscriptionSelectorViewModel, and reads its navigation arguments from the fragment's bundle.
 * The standalone flag in those arguments decides whether the view model may save. The reset marker
 * is handed to the base onboarding fragment.
 */
package dk.meldenia.coopplus.prime.onboarding.selector

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager
import dk.meldenia.coopplus.prime.databinding.AbstractSelectorBinding
import dk.meldenia.coopplus.prime.onboarding.base.BaseOnboardingFragment
import javax.inject.Inject
import javax.inject.Provider

class PrimeChangeSubscriptionFragment :
    BaseOnboardingFragment<SubscriptionSelectorViewModel, AbstractSelectorBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<SubscriptionSelectorViewModel>

    override val requestDarkStatusBarText: Boolean = true

    override val trackingPage: TrackingPage
        get() = TrackingScreens.primeChooseAmountAndBenefits

    /**
     * Reading this needs the view model to exist already, and the value is the string true or
     * false.
     */
    override val trackingParams: Map<String, String>
        get() = mapOf("coop.onboarding" to viewModel.isFoodAccountAvailable().toString())

    private val args by navArgs<PrimeChangeSubscriptionFragmentArgs>()
    private val isStandalone get() = args.isStandalone
    override val selectedSubscriptionMarker: PrimeSelectedSubscriptionManager.ResetMarker
        get() = args.resetMarker

    override fun onAttach(context: Context) {
        // Injection must run before initViewModel because the factory lambda reads the lateinit
        // provider, and super.onAttach is called last.
        AndroidSupportInjection.inject(this)
        this.initViewModel(R.layout.prime_change_subscription_screen, BindingVariables.viewModel) {
            viewModelProvider.get().apply {
                saveEnabled = isStandalone
            }
        }

        super.onAttach(context)
    }
}
