/*
 * Shows the details screen for one activable offer by binding an ActivableOfferPresenter to the
 * offer_activable_details_screen layout. The presenter is filled from navigation arguments when
 * the fragment attaches. Changes to its bindable properties stop the activation panel's running
 * animation.
 */
package dk.meldenia.coopplus.offers.details.activable

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferActivationBinding
import javax.inject.Inject
import javax.inject.Provider

class ActivableOfferDetailsFragment : BaseViewModelFragment<ActivableOfferPresenter, OfferActivationBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ActivableOfferPresenter>
    override val requestDarkStatusBarText = true

    override fun onAttach(context: Context) {
        // Injection comes first because the view-model lambda reads viewModelProvider, a lateinit
        // property that throws if it is read before being set.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.offer_activable_details_screen, BindingIds.viewModel) {
            viewModelProvider.get().apply {
                // navArgs reads lazily from the fragment's arguments, so the values are taken when
                // they are first accessed here.
                val activableOfferArgs: ActivableOfferDetailsFragmentArgs by navArgs()
                offerId = activableOfferArgs.offerId
                offerType = activableOfferArgs.offerType
                isShoppingList = activableOfferArgs.isShoppingList
                backDisabled = activableOfferArgs.isListItem
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // _all and animationStarted are observed separately, and both lead to the same reset of
        // the panel animation.
        observePropertyChange(viewModel, BindingIds._all) {
            resetAnimation()
        }

        observePropertyChange(viewModel, BindingIds.animationStarted) {
            resetAnimation()
        }
    }

    /**
     * Stops any running animation on the activation panel, so it shows the new state at once.
     */
    private fun resetAnimation() {
        binding.activationPanel.clearAnimation()
    }
}
