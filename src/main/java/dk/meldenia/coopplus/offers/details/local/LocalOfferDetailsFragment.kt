/*
 * Hosts the local offer details screen and builds its view model. onAttach first injects the
 * dependencies, then registers a factory that takes a new view model from the provider and gives
 * it the navigation arguments, and only then calls super.onAttach. onPause cancels the animator if
 * it is still running.
 */
package dk.meldenia.coopplus.offers.details.local

import android.animation.Animator
import android.content.Context
import androidx.navigation.fragment.navArgs
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferToolbarBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import javax.inject.Provider

class LocalOfferDetailsFragment :
    BaseViewModelFragment<LocalOfferDetailsViewModel,
        OfferToolbarBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<LocalOfferDetailsViewModel>

    override val requestDarkStatusBarText: Boolean = true

    override fun onAttach(context: Context) {
        // viewModelProvider is lateinit and is read inside the factory lambda, so injection has to
        // come before initViewModel.
        AndroidSupportInjection.inject(this)

        initViewModel(
            R.layout.offer_favourite_details_screen, BindingIds.viewModel
        ) {
            viewModelProvider.get().apply {
                // The navArgs delegate builds the arguments from the fragment's argument bundle
                // through LocalOfferDetailsFragmentArgs.fromBundle, which throws if offer_id is
                // missing.
                val args: LocalOfferDetailsFragmentArgs by navArgs()
                // offerId must be assigned here, before activate runs, because activate checks
                // that it is set.
                offerId = args.offerId
                // isListItem becomes favouriteStatus in the view model, and that value decides
                // whether retryAction is null.
                setFavourite(args.isListItem)
            }
        }

        super.onAttach(context)
    }

    private var animator: Animator? = null

    override fun onPause() {
        if (animator?.isRunning == true) {
            animator?.cancel()
        }

        super.onPause()
    }
}
