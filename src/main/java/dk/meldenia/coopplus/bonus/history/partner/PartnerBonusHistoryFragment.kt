/*
 * Hosts PartnerHistoryViewModel in a data-bound screen and scrolls the list when the view model
 * reports an item count.
 */
package dk.meldenia.coopplus.bonus.history.partner

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.bonus.BonusTrackingEvents
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.databinding.PartnerHistoryBaseBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class PartnerBonusHistoryFragment : BaseViewModelFragment<PartnerHistoryViewModel, PartnerHistoryBaseBinding>(), PartnerHistoryViewModel.ItemCountListener {

    @Inject
    lateinit var viewModelProvider: Provider<PartnerHistoryViewModel>

    override fun showVoucher() = true

    override fun onAttach(context: Context) {
        // Injection must come first because the bound reference viewModelProvider::get reads the
        // lateinit field and would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.bonus_partner_history_screen, BonusBR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage = BonusTrackingEvents.partnerBonus

    /**
     * Smoothly scrolls the list to the position equal to the reported count.
     */
    override fun setItemCount(count: Int) {
        binding.listView.smoothScrollToPosition(count)
    }

}
