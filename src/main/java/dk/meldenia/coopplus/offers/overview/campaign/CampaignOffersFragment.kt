/*
 * Shows the campaign offers tab on top of the activable offer list fragment. It supplies the
 * campaign tab, its tracking page and parameters, and a view model taken from the injected
 * provider. newInstance stores the first retail group and the transition flag as arguments.
 * animateOfferAt wraps the shared activation animation in a Completable so callers can wait for it
 * to finish.
 */
package dk.meldenia.coopplus.offers.overview.campaign

import android.widget.ImageView
import androidx.core.os.bundleOf
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.offers.OfferScreenTrackingPages
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.overview.activable.ActivableOffersViewModel.CommandHandler
import dk.meldenia.coopplus.offers.overview.activable.ActivableOfferListFragment
import io.reactivex.Completable
import javax.inject.Inject

class CampaignOffersFragment : ActivableOfferListFragment<CampaignOffersViewModel>(),
    CommandHandler {

    companion object {
        fun newInstance(retailGroup: RetailGroup, transition: Boolean): CampaignOffersFragment {
            val fragment = CampaignOffersFragment()
            fragment.arguments = bundleOf(
                "args.first_retail_group" to retailGroup,
                "args.is_transition_finished" to transition
            )
            return fragment
        }
    }

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<CampaignOffersViewModel>

    override val offerTab: OfferTab? get() = OfferTab.CAMPAIGN

    override val trackingPage: TrackingPage? get() = OfferScreenTrackingPages.offersAppKup

    override fun createViewModel(): CampaignOffersViewModel = viewModelProvider.get()

    override val trackingParams: Map<String, String>? get() = viewModel.trackingData

    /**
     * Both view holders must exist at the given adapter positions. If either is not laid out, the
     * !! throws inside create, and RxJava turns that into an error for the subscriber instead of a
     * crash.
     */
    override fun animateOfferAt(offerIndex: Int, positionOfferIndex: Int): Completable =
        Completable.create { emitter ->
            val startImageView =
                binding.offerList.findViewHolderForAdapterPosition(offerIndex)!!
                    .itemView
                    .findViewById<ImageView>(R.id.offer_image)
            val endImageView =
                binding.activatedOfferList.findViewHolderForAdapterPosition(positionOfferIndex)!!
                    .itemView
                    .findViewById<ImageView>(R.id.offer_image)
            val animationLayer = binding.animationLayer
            val switcher = binding.activatedOffersHeaderSwitcher
            // The emitter is passed on, so the Completable ends when animateToActivated signals
            // it.
            animateToActivated(
                emitter,
                animationLayer,
                startImageView,
                endImageView,
                switcher
            )
        }
}
