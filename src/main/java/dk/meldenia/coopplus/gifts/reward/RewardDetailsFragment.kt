/*
 * Shows the details of one reward. Dependencies are injected when the fragment attaches. It then
 * registers a RewardViewModel whose rewardId comes from the navigation arguments, asks for dark
 * status bar text, and reports the gift-detail tracking page.
 */
package dk.meldenia.coopplus.gifts.reward

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection

import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.gifts.BR
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.binding.RewardViewBinding
import dk.meldenia.coopplus.gifts.GiftScreenTracking
import javax.inject.Inject
import javax.inject.Provider

class RewardDetailsFragment : BaseViewModelFragment<RewardViewModel, RewardViewBinding>() {

    override fun onAttach(context: Context) {
        // Injection runs first so that viewModelProvider is set before the lambda below can use
        // it.
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.reward_details_screen, BR.vm) {
            viewModelProvider.get().apply {
                // The id is assigned before the view model is returned, because
                // RewardViewModel.activate throws if rewardId is still unset.
                rewardId = navArgs<RewardDetailsFragmentArgs>().value.id
            }
        }
        super.onAttach(context)
    }

    @Inject lateinit var viewModelProvider: Provider<RewardViewModel>

    override val requestDarkStatusBarText = true

    override val trackingPage: TrackingPage get() {
        return GiftScreenTracking.giftDetail
    }
}
