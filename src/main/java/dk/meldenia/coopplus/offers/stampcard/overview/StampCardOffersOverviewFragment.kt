/*
 * Hosts the stamp card offers screen. It injects and builds the view model on attach, then fills a
 * view pager with one page per tab and links that pager to the toolbar's tab strip.
 */
package dk.meldenia.coopplus.offers.stampcard.overview

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OffersTabsBinding
import dk.meldenia.coopplus.offers.stampcard.overview.model.StampCardOffersTab
import javax.inject.Inject
import javax.inject.Provider

internal class StampCardOffersOverviewFragment : BaseViewModelFragment<OffersStampCardViewModel, OffersTabsBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<OffersStampCardViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first, because the bound reference viewModelProvider::get reads the
        // lateinit field at once and would throw if the field were still unset.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.stamp_card_offers_overview_screen, BindingIds.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages are nested fragments, so they use childFragmentManager, and their order follows
        // StampCardOffersTab.values().
        val adapter = StampCardPagerAdapter(requireActivity(), childFragmentManager, StampCardOffersTab.values())
        binding.viewPager.adapter = adapter
        binding.toolbarTabView.viewPager = binding.viewPager
    }
}
