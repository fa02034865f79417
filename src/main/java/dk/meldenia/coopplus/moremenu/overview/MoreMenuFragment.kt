/*
 * Sets up the more-menu overview screen: when attached, it gets its dependencies injected, then
 * gives the base fragment its layout, binding variable and view-model factory before the base
 * attach runs.
 */
package dk.meldenia.coopplus.moremenu.overview

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables
import dk.meldenia.coopplus.moremenu.MoreMenuTracking
import dk.meldenia.coopplus.moremenu.R
import dk.meldenia.coopplus.moremenu.base.BaseMenuFragment
import dk.meldenia.coopplus.moremenu.databinding.MoreMenuBinding
import javax.inject.Inject
import javax.inject.Provider

class MoreMenuFragment : BaseMenuFragment<MoreMenuOverview, MoreMenuBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<MoreMenuOverview>

    override fun onAttach(context: Context) {
        // Injection has to come first, because the bound reference viewModelProvider::get reads
        // the lateinit field, which throws if it is still unset.
        AndroidSupportInjection.inject(this)

        initViewModel(
            R.layout.more_menu_screen,
                MoreMenuBindingVariables.viewModel,
            viewModelProvider::get
        )

        super.onAttach(context)
    }

    /**
     * Reports this screen to tracking as the more-menu page.
     */
    override val trackingPage: TrackingPage get() = MoreMenuTracking.moreMenuEvent
}
