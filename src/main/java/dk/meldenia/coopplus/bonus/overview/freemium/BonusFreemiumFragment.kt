/*
 * Shows the freemium bonus screen: Dagger fills viewModelProvider, the base fragment builds the
 * view model from it and binds it to the layout, and the view model moves the list through
 * scrollToPosition.
 */
package dk.meldenia.coopplus.bonus.overview.freemium

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.databinding.BonusFreemiumOverviewBinding
import dk.meldenia.coopplus.bonus.BonusTrackingEvents
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class BonusFreemiumFragment : BaseViewModelFragment<BonusFreemiumViewModel, BonusFreemiumOverviewBinding>(),
    BonusFreemiumViewModel.View {

    @Inject
    lateinit var viewModelProvider: Provider<BonusFreemiumViewModel>

    /**
     * Asks for a new layout pass after the jump so the list is drawn at the new position.
     */
    override fun scrollToPosition(position: Int) {
        binding.list.scrollToPosition(position)
        binding.list.requestLayout()
    }

    override fun onAttach(context: Context) {
        // Injection must run first because the factory lambda below reads the lateinit
        // viewModelProvider.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.bonus_freemium_screen, BonusBR.viewModel) { viewModelProvider.get() }
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage? = BonusTrackingEvents.memberAccount
}
