/*
 * Hosts the member offer details screen. On attach it gets injected, then registers a view model
 * factory that takes a model from the injected provider and fills in the offer id and list-item
 * flag from the navigation arguments. Once the view exists it watches two bound properties,
 * animation enabled and voucher used, and on either change cancels and drops any held animator;
 * pausing cancels it too.
 */
package dk.meldenia.coopplus.offers.details.member

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferToolbarBinding
import javax.inject.Inject
import javax.inject.Provider

class MemberOfferDetailsFragment : BaseViewModelFragment<MemberOfferDetailsViewModel, OfferToolbarBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<MemberOfferDetailsViewModel>

    private var animator: Animator? = null

    override val requestDarkStatusBarText = true

    override fun onAttach(context: Context) {
        // Injection has to run first, because the factory lambda below reads the lateinit
        // viewModelProvider.
        AndroidSupportInjection.inject(this)
        super.initViewModel(R.layout.offer_favourite_details_screen, BindingIds.vm) {
            viewModelProvider.get().apply {
                val args: MemberOfferDetailsFragmentArgs by navArgs()
                offerId = args.offerId
                setListItem(args.isListItem)
            }
        }
        super.onAttach(context)
    }

    override fun onPause() {
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        observePropertyChange(viewModel, BindingIds.animationEnabled) {
            resetAnimation()
        }

        observePropertyChange(viewModel, BindingIds.offerVoucherUsed) {
            resetAnimation()
        }
    }

    /**
     * Stops a running voucher animation, so the next state starts from a still view.
     */
    private fun resetAnimation() {
        animator?.cancel()
        animator = null
    }
}
