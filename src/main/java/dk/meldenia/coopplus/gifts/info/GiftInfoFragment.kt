/*
 * Shows the gift info screen. After injection it builds a GiftInfoViewModel and fills in rewardId
 * and showAckButton from the navigation arguments. It also asks the base fragment for dark status
 * bar text.
 */
package dk.meldenia.coopplus.gifts.info

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.binding.InfoViewBinding
import javax.inject.Inject
import javax.inject.Provider

class GiftInfoFragment : BaseViewModelFragment<GiftInfoViewModel, InfoViewBinding>() {

    @Inject lateinit var viewModelProvider: Provider<GiftInfoViewModel>

    override val requestDarkStatusBarText = true

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.gift_info_screen, GiftBindingVariables.viewModel) {
            viewModelProvider.get().apply {
                // rewardId has to be assigned here, since GiftInfoViewModel.activate throws if it
                // was never set.
                val safeArgs: GiftInfoFragmentArgs by navArgs()
                rewardId = safeArgs.rewardId
                showAckButton = safeArgs.showAckButton
            }
        }
        super.onAttach(context)
    }

}
