/*
 * Shows the personal offers tab of the offer overview, taking its view model from an injected
 * provider and giving the shared activable-offer list its tab, tracking page and tracking
 * parameters. newInstance stores the first retail group and a transition flag in the fragment
 * arguments under fixed keys. animateOfferAt wraps the move of an offer image from the available
 * list to the activated list in a Completable.
 */
package dk.meldenia.coopplus.offers.overview.interactor

import dk.meldenia.coopplus.core.tracking.TrackingPage
import android.widget.ImageView
import androidx.core.os.bundleOf
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.OfferScreenTrackingPages
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.databinding.OffersOverviewBinding
import dk.meldenia.coopplus.offers.overview.activable.ActivableOfferListFragment
import dk.meldenia.coopplus.offers.overview.activable.ActivableOffersViewModel
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider

class PersonalOffersFragment : ActivableOfferListFragment<PersonalOffersViewModel>(), ActivableOffersViewModel.CommandHandler {

    @Inject
    lateinit var viewModelProvider: Provider<PersonalOffersViewModel>

    companion object Factory {

        fun newInstance(retailGroup: RetailGroup?, isTransitionFinished: Boolean): PersonalOffersFragment =
            PersonalOffersFragment().apply {
                // These string keys must match the keys the arguments are read back with; a null
                // retail group is stored as a null value under its key.
                arguments = bundleOf(
                        "args.first_retail_group" to retailGroup,
                        "args.is_transition_finished" to isTransitionFinished
                )
            }
    }

    override val trackingPage: TrackingPage? get() = OfferScreenTrackingPages.offersPersonal

    /**
     * Reads through viewModel, so it is only usable once the view model has been created.
     */
    override val trackingParams: Map<String, String>? get() = viewModel.getTrackingProperties()

    override val offerTab: OfferTab? get() {
        return OfferTab.PERSONAL
    }

    override fun createViewModel() = viewModelProvider.get()

    override fun animateOfferAt(fromPosition: Int, toPosition: Int): Completable {
        return Completable.create {
            // The !! throws if no view holder is bound at that adapter position, for example when
            // it is scrolled out; because this runs inside Completable.create, the exception
            // reaches the subscriber as an error.
            val startImageView = binding.offerList.findViewHolderForAdapterPosition(fromPosition)!!
                .itemView.findViewById<ImageView>(R.id.offer_image)

            val endImageView = binding.activatedOfferList.findViewHolderForAdapterPosition(toPosition)!!
                .itemView.findViewById<ImageView>(R.id.offer_image)

            val progressView = binding.animationLayer
            val titleSwitcher = binding.activatedOffersHeaderSwitcher

            // The emitter is handed over, so completing or failing the Completable is left to
            // animateToActivated.
            animateToActivated(
                    it,
                    progressView,
                    startImageView,
                    endImageView,
                    titleSwitcher
            )
        }
    }
}
