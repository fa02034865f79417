/*
 * Shows the list of gift rewards in a fragment that sets up tracking, its view model and its list.
 * Injection and view model setup run in onAttach, before the base class's onAttach. Once the view
 * exists, the recycler view gets the gift item animator and equal spacing.
 */
package dk.meldenia.coopplus.gifts.redesign.overview.reward

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.ui.decoration.SpacingItemDecoration
import dk.meldenia.coopplus.gifts.BR
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.TrackingPageFactory
import dk.meldenia.coopplus.gifts.databinding.GiftRewardsScreenBinding
import dk.meldenia.coopplus.gifts.overview.GiftItemAnimator
import javax.inject.Inject
import javax.inject.Provider

class GiftRewardsFragment : BaseViewModelFragment<GiftRewardsViewModel, GiftRewardsScreenBinding>() {
    override val trackingPage: TrackingPage
        get() = TrackingPageFactory.giftRewards()

    @Inject
    lateinit var viewModelProviderProduct: Provider<GiftRewardsViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // The method reference makes the view model come from the injected provider, so it only
        // works after the inject call above.
        setupViewModel(R.layout.gift_rewards_screen, BR.viewModel, viewModelProviderProduct::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated, when the binding and its recycler view are ready.
        with(binding.recyclerView) {
            itemAnimator = GiftItemAnimator()
            // The keyline_16 dimension is turned into whole pixels for the current screen and used
            // as the gap between items.
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelOffset(R.dimen.keyline_16)
                )
            )
        }
    }

    companion object {
        /**
         * The fragment takes no arguments, so a new instance needs no bundle.
         */
        fun newInstance(): GiftRewardsFragment {
            return GiftRewardsFragment()
        }
    }
}
