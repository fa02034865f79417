/*
 * Store detail screen that gets its view model from Dagger and hands it the store id read from the
 * navigation arguments.
 */
package dk.meldenia.coopplus.storefinder.detail

import android.content.Context
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.storefinder.BR
import dk.meldenia.coopplus.storefinder.R
import dk.meldenia.coopplus.storefinder.binding.StoreDetailBinding
import javax.inject.Inject
import javax.inject.Provider

internal class StoreDetailFragment : BaseViewModelFragment<StoreDetailViewModel, StoreDetailBinding>() {

  @Inject
  lateinit var viewModelProvider: Provider<StoreDetailViewModel>

  override fun showVoucher(): Boolean = true

  override fun onAttach(context: Context) {
    // Injection runs first so that viewModelProvider is set before the initViewModel factory uses
    // it, because reading the lateinit earlier throws.
    AndroidSupportInjection.inject(this)
    initViewModel(R.layout.store_detail_screen, BR.viewModel) {
      viewModelProvider.get().apply { storeId = navArgs<StoreDetailFragmentArgs>().value.storeId }
    }
    super.onAttach(context)
  }
}
