/*
 * Hosts the bonus overview screen. In onAttach, Dagger first fills viewModelProvider, then
 * setupViewModel binds the layout and the viewModel variable, creating the model through that
 * provider. Tracking is reported under the memberAccount page.
 */
package dk.meldenia.coopplus.bonus.overview

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.bonus.BonusBR
import dk.meldenia.coopplus.bonus.BonusTrackingEvents
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.bonus.databinding.BonusOverviewBaseBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

@Suppress("MemberVisibilityCanPrivate")
class BonusOverviewFragment : BaseViewModelFragment<BonusOverviewViewModel, BonusOverviewBaseBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<BonusOverviewViewModel>

    override fun onAttach(context: Context) {
        // Injection must come before setupViewModel, which reads viewModelProvider.
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.bonus_overview_screen, BonusBR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage? = BonusTrackingEvents.memberAccount
}
