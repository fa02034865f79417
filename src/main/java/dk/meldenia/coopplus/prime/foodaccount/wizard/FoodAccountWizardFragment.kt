/*
 * Hosts the food account wizard screen. It injects dependencies, then has the base class build a
 * presenter from the injected provider, setting its wizard type from the navigation arguments
 * before it is used.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.prime.BR
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.databinding.WizardBaseBinding
import javax.inject.Inject
import javax.inject.Provider

class FoodAccountWizardFragment : BaseViewModelFragment<FoodAccountWizardPresenter, WizardBaseBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<FoodAccountWizardPresenter>

    override val trackingPage: TrackingPage get() = TrackingScreens.topUpWizard
    override val requestDarkStatusBarText: Boolean get() = true

    override fun onAttach(context: Context) {
        // Injection must run first, or the factory lambda below would read viewModelProvider
        // before the lateinit field is set and throw.
        AndroidSupportInjection.inject(this)
        initViewModel(
            R.layout.food_account_wizard_screen,
            BR.viewModel
        ) {
            viewModelProvider.get().apply {
                // navArgs reads the fragment's arguments bundle through
                // FoodAccountWizardFragmentArgs.fromBundle, so a missing or null wizardType throws
                // here.
                wizardType = navArgs<FoodAccountWizardFragmentArgs>().value.wizardType
            }
        }
        // Called after setup, so the presenter already exists when the base class handles attach.
        super.onAttach(context)
    }
}
