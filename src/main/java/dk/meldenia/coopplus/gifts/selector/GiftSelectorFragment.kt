/*
 * Hosts the gift selector screen, building its view model from an injected provider and passing it
 * the ticket id taken from the navigation arguments.
 */
package dk.meldenia.coopplus.gifts.selector

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.gifts.BR
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.binding.GiftSelectorBaseBinding
import javax.inject.Inject
import javax.inject.Provider

class GiftSelectorFragment : BaseViewModelFragment<GiftSelectorViewModel, GiftSelectorBaseBinding>() {

  @Inject
  lateinit var viewModelProvider: Provider<GiftSelectorViewModel>

  override fun onAttach(context: Context) {
    // Injection has to run first, because the view model factory below reads viewModelProvider,
    // which is lateinit and throws if read before injection.
    AndroidSupportInjection.inject(this)
    initViewModel(R.layout.gift_store_selector_screen, BR.viewModel) {
      viewModelProvider.get().apply {
        ticketId = navArgs<GiftSelectorFragmentArgs>().value.ticketId
      }
    }
    super.onAttach(context)
  }
}
