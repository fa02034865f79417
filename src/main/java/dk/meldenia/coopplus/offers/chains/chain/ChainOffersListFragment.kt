/*
 * Displays a chain's offers in a RecyclerView bound to a ChainOffersListViewModel that Dagger
 * provides when the fragment attaches. The fragment also acts as the view model's command handler.
 * Offer activation animations go to an optional OfferActivator, and a chain change resets the list
 * adapter and scrolls back to the top.
 */
package dk.meldenia.coopplus.offers.chains.chain

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.ui.recycler.safeScrollToPosition
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.animation.OfferActivator
import dk.meldenia.coopplus.offers.chains.OfferChainsViewModel
import dk.meldenia.coopplus.offers.chains.chain.items.OfferItemAdapter
import dk.meldenia.coopplus.offers.databinding.OffersListBaseBinding
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider

class ChainOffersListFragment : BaseViewModelFragment<ChainOffersListViewModel, OffersListBaseBinding>(),
    ChainOffersListViewModel.CommandHandler {

    @Inject
    lateinit var viewModelProvider: Provider<ChainOffersListViewModel>

    val chainComponent: OfferChainsViewModel.ChainSelectionListener
        get() = viewModel.chainSelectionListener
    var offerDelegate: OfferActivator? = null

    override fun animateOffer(offer: DomainOffer, buttonVisual: IntArray): Completable {
        // With no offerDelegate set, an already-completed Completable is returned, so callers
        // chained on it go on without any animation.
        return offerDelegate?.activate(offer, buttonVisual) ?: Completable.complete()
    }

    override fun onAttach(context: Context) {
        // Injection has to come before initViewModel2, because its factory lambda reads the
        // lateinit viewModelProvider, which would throw if not yet assigned.
        AndroidSupportInjection.inject(this)
        initViewModel2(R.layout.chain_offers_list_screen, BindingIds.viewModel) {
            viewModelProvider.get()
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.offersList.apply {
            // Changed rows (shopping-list flags) swap without a cross-fade; moves animate slowly.
            itemAnimator = DefaultItemAnimator().apply {
                changeDuration = 0L
                moveDuration = 500L
            }

        }
    }

    override fun onChainChange() {
        binding.offersList.apply {
            adapter = OfferItemAdapter.instance
            // Scrolling to position 0 after swapping the adapter starts the new chain's offers at
            // the top instead of the old scroll offset.
            safeScrollToPosition(0)
        }
    }

}
