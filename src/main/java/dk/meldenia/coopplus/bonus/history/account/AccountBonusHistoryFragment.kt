/*
 * Hosts the bonus history screen. On attach it injects its dependencies, then passes the layout,
 * binding variable and a BonusHistoryListViewModel provider to the base class, which builds the
 * view model from them.
 */
package dk.meldenia.coopplus.bonus.history.account

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.bonus.BonusTrackingEvents
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.databinding.BonusHistoryBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject

class AccountBonusHistoryFragment : BaseViewModelFragment<BonusHistoryListViewModel, BonusHistoryBinding>() {

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<BonusHistoryListViewModel>

    override val requestDarkStatusBarText: Boolean
        get() = true

    override fun onAttach(context: Context) {
        // Injection must come first: the bound reference viewModelProvider::get reads the lateinit
        // field, which would throw if it were not yet injected.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.bonus_history_screen, BonusBR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage
        get() = BonusTrackingEvents.memberBonus
}
