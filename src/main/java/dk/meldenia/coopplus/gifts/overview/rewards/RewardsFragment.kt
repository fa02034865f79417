/*
 * Shows the rewards page of the overview pager. onAttach injects the fragment and sets up
 * RewardListViewModel with the gift_rewards_screen layout. onViewCreated adds keyline_16 spacing
 * between the recycler rows, and trackingPage reports the screen as the rewards overview.
 */
package dk.meldenia.coopplus.gifts.overview.rewards

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.ui.recycler.VerticalSpacingItemDecoration
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.GiftScreenTracking
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.binding.GiftListBinding
import javax.inject.Inject
import javax.inject.Provider

class RewardsFragment: BaseViewModelFragment<RewardListViewModel, GiftListBinding>() {

    @Inject lateinit var viewModelProviderProduct: Provider<RewardListViewModel>

    override fun onAttach(context: Context) {
        // Injection has to happen before initViewModel so that viewModelProviderProduct is set.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.gift_rewards_screen, GiftBindingVariables.viewModel, viewModelProviderProduct::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            addItemDecoration(
                VerticalSpacingItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.keyline_16)
                )
            )
        }
    }
    override val trackingPage: TrackingPage
        get() = GiftScreenTracking.rewardsOverview

    companion object {
        /**
         * TabAdapter calls this factory for the REWARDS tab.
         */
        fun create(): RewardsFragment = RewardsFragment()
    }
}
