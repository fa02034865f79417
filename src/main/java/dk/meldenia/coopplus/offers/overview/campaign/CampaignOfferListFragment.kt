/*
 * Supplies the campaign tab of the activable offer list by creating its view model from an
 * injected provider and reporting the campaign tracking page. When an activation succeeds, it
 * returns a Completable that finds the offer image in the activable list at the activated offer's
 * index and the offer image in the activated list at the position given by the activated count. It
 * then passes both images, the animation layer and the header switcher to animateOfferActivation.
 * The emitter is passed along too, so completing the Completable is left to that call.
 */
package dk.meldenia.coopplus.offers.overview.campaign

import android.widget.ImageView
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.offers.OfferTrackingPages
import dk.meldenia.coopplus.offers.data.OfferTab
import dk.meldenia.coopplus.offers.overview.activable.ActivableOfferListFragment
import dk.meldenia.coopplus.offers.overview.activable.ActivableOfferListViewModel
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider

class CampaignOfferListFragment : ActivableOfferListFragment<CampaignOfferListViewModel>(),
    ActivableOfferListViewModel.Commands {
    override val trackingPage: TrackingPage
        get() = OfferTrackingPages.Companion.campaignOffers()

    @Inject
    lateinit var viewModelProvider: Provider<CampaignOfferListViewModel>

    override val offerTab = OfferTab.CAMPAIGN

    override fun viewModelCreator(): CampaignOfferListViewModel {
        return viewModelProvider.get()
    }

    override fun handleActivateOfferSuccessful(offerToActivateIndex: Int, activatedOffersCount: Int): Completable {
        // Completable.create defers this block until subscription, so the cells and images are
        // looked up then, not when this method is called.
        return Completable.create { emitter ->
            val activableCell = binding.activableOffersRecyclerView.d(offerToActivateIndex)!!
            val activableImage = activableCell.itemView.findViewById<ImageView>(dk.meldenia.coopplus.offers.R.id.offer_image)
            // The target index equals the activated count: with 2 offers already activated it is
            // index 2. The !! throws if d returns null for that index.
            val ourActivationsCell = binding.activatedOffersRecyclerView.d(activatedOffersCount)!!
            val ourActivationsImage = ourActivationsCell.itemView.findViewById<ImageView>(dk.meldenia.coopplus.offers.R.id.offer_image)
            animateOfferActivation(emitter, binding.animationLayer, activableImage, ourActivationsImage, binding.activatedOffersHeaderSwitcher)
        }
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return The newly created fragment.
         */
        fun newInstance(): CampaignOfferListFragment {
            return CampaignOfferListFragment()
        }
    }
}
