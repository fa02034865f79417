/*
 * Hosts the stamps overview screen and reports the stamps overview tracking page. On attach it
 * hands the layout, the viewModel binding id and the injected provider to the base class before
 * the framework attach runs.
 */
package dk.meldenia.coopplus.stamps.overview

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.stamps.BR
import dk.meldenia.coopplus.stamps.R
import dk.meldenia.coopplus.stamps.StampsTracking
import dk.meldenia.coopplus.stamps.databinding.StampsOverviewScreenBindingBase
import javax.inject.Inject
import javax.inject.Provider

class StampsOverviewFragment : BaseViewModelFragment<StampsOverviewViewModel, StampsOverviewScreenBindingBase>() {

    @Inject
    lateinit var viewModelProvider: Provider<StampsOverviewViewModel>

    override val trackingPage: TrackingPage?
        get() = StampsTracking.stampsOverviewTracking

    override fun onAttach(context: Context) {
        // Injection has to come first, because initViewModel reads viewModelProvider, a lateinit
        // field that is unset until injection.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.stamps_overview_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }
}
