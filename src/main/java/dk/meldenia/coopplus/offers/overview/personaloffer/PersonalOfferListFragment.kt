/*
 * Personal-offers tab of the activable offer list: it names its tracking page and tab, and builds
 * its view model from an injected provider. On a successful activation it returns a Completable
 * that moves the offer image from its row in the offer list to its slot in the activated list. The
 * emitter is handed to animateOfferActivation, which decides when the Completable ends.
 */
package dk.meldenia.coopplus.offers.overview.personaloffer

import android.widget.ImageView
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.offers.OfferTrackingPages
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.OfferTab
import dk.meldenia.coopplus.offers.overview.activable.ActivableOfferListFragment
import dk.meldenia.coopplus.offers.overview.activable.ActivableOfferListViewModel
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider

class PersonalOfferListFragment : ActivableOfferListFragment<PersonalOfferListViewModel>(), ActivableOfferListViewModel.Commands {

    override val trackingPage: TrackingPage
        get() = OfferTrackingPages.personalOfferList()

    override val offerTab: OfferTab
        get() = OfferTab.PERSONAL

    @Inject
    lateinit var viewModelProvider: Provider<PersonalOfferListViewModel>

    override fun viewModelCreator(): PersonalOfferListViewModel = viewModelProvider.get()

    /**
     * Nothing runs until subscription, and both rows must be laid out by then; a missing view
     * holder makes !! throw inside create, which RxJava reports as an error.
     */
    override fun handleActivateOfferSuccessful(offerToActivateIndex: Int, activatedOffersCount: Int): Completable {
        return Completable.create { emitter ->

            val fromViewHolder = binding.offerList.findViewHolderForAdapterPosition(offerToActivateIndex)!!
            val startImageView = fromViewHolder.itemView.findViewById<ImageView>(R.id.offer_image)

            // The already-activated count is the target position, i.e. the slot just after them:
            // with 2 activated offers, position 2.
            val toViewHolder = binding.activated.findViewHolderForAdapterPosition(activatedOffersCount)!!
            val endImageView = toViewHolder.itemView.findViewById<ImageView>(R.id.offer_image)

            animateOfferActivation(emitter, binding.animationLayer, startImageView, endImageView, binding.activatedOffersHeaderSwitcher)
        }
    }

    companion object {
        fun newInstance() = PersonalOfferListFragment()
    }
}
