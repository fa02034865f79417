/*
 * Hosts the chain offers screen: it creates the OfferChainsViewModel with the chain id from its
 * navigation arguments, wires its two child fragments to it, and plays the offer activation
 * animation. Back presses and offer activation both collapse the sheet through the view model
 * first. The view model must exist before onViewCreated, because that method hands it to the child
 * fragments and sets its chainSelectionListener.
 */
package dk.meldenia.coopplus.offers.chains

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BackPressHandler
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.activated.ActivatedOffersListFragment
import dk.meldenia.coopplus.offers.animation.OfferActivator
import dk.meldenia.coopplus.offers.animation.animateOfferItem
import dk.meldenia.coopplus.offers.chains.chain.ChainOffersListFragment
import dk.meldenia.coopplus.offers.databinding.OffersMainBinding
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider

class OfferChainsOverviewFragment : BaseViewModelFragment<OfferChainsViewModel, OffersMainBinding>(),
    BackPressHandler, OfferActivator {

    @Inject
    lateinit var viewModelProvider: Provider<OfferChainsViewModel>

    override fun handleBackPress(): Boolean {
        return viewModel.collapseIfExpanded()
    }

    override fun onAttach(context: Context) {
        // Injection must run before initViewModel, whose factory lambda reads viewModelProvider.
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.offer_chains_overview_screen, BindingIds.viewModel) {
            viewModelProvider.get().also {
                it.chainId = navArgs<OfferChainsOverviewFragmentArgs>().value.chainId
            }
        }
        super.onAttach(context)
    }

    /**
     * Kept so that onStop can end an animation that is still running when the screen stops.
     */
    private var activeAnimator: Animator? = null

    override fun activate(offer: DomainOffer, viewBounds: IntArray): Completable {
        val closeStoreOverview = Completable.fromAction { viewModel.collapseIfExpanded() }
        // The returned Completable completes only when the animation callback fires, which happens
        // after the sheet has been collapsed.
        return closeStoreOverview.andThen(Completable.create { emitter ->
            activeAnimator = binding.coordinator.animateOfferItem(offer, viewBounds) {
                emitter.onComplete()
            }
        })
    }

    override fun onStop() {
        super.onStop()
        activeAnimator?.end()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails if the container does not hold an ActivatedOffersListFragment; the same
        // holds for the ChainOffersListFragment in the side container below.
        val activatedFragment = childFragmentManager.findFragmentById(binding.fragmentContainer.id) as ActivatedOffersListFragment
        activatedFragment.setListener(viewModel)

        val fragment = childFragmentManager.findFragmentById(binding.sideFragment.id) as ChainOffersListFragment
        fragment.offerDelegate = this
        // From here on, each chain the view model selects is reported to the side fragment's
        // chainComponent.
        viewModel.chainSelectionListener = fragment.chainComponent
    }
}
