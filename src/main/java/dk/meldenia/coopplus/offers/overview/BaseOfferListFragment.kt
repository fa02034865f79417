/*
 * Provides the shared base for the pages in the offers overview pager, passing their launch
 * arguments, filter refreshes and tab selection on to each page's view model. onViewCreated seeds
 * the view model from the fragment arguments. refreshFilter and setUserVisibleHint act only while
 * the page is visible, and the hosting adapter triggers them.
 */
package dk.meldenia.coopplus.offers.overview

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.offers.data.core.OfferTab

/**
 * Base class for the offer list fragments shown in the offers overview pager.
 */
abstract class BaseOfferListFragment<VM : OffersOverviewBaseViewModel<*>, B : ViewDataBinding> : BaseViewModelFragment<VM, B>() {

    /**
     * Being "selected" means the fragment is currently visible, so hidden or detached pages never
     * push filter or tab changes.
     */
    val isSelected get() = isVisible

    fun refreshFilter() {
        if (isSelected) {
            viewModel.transitionFinishedRelay.accept(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // The group is null when the argument is missing, and the flag falls back to false
            // when the arguments bundle itself is null.
            selectedRetailGroup = arguments?.getSerializable("args.first_retail_group") as RetailGroup?
            transitionFinishedRelay.accept(arguments?.getBoolean("args.is_transition_finished", false) ?: false)
        }
    }

    /**
     * A tab is selected only if the hint is true, this page declares a non-null offerTab, and the
     * fragment is visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            offerTab?.let {
                if (isSelected) { viewModel.selectOfferTab(it) }
            }
        }
    }

    abstract val offerTab: OfferTab?
}
