/*
 * Hosts the Scan & Pay success screen: on attach it injects its dependencies, then has the base
 * fragment bind a SuccessViewModel, taken from the injected provider, to the sp_success_screen
 * layout under id 534.
 */
package dk.meldenia.coopplus.scanpay.success

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayAnalyticsEvents
import dk.meldenia.coopplus.scanpay.binding.SuccessFragmentBinding
import javax.inject.Inject
import javax.inject.Provider

/**
 * The exit screen of a paid Scan & Pay basket.
 */
class SuccessFragment : BaseViewModelFragment<SuccessViewModel, SuccessFragmentBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<SuccessViewModel>

    override fun onAttach(context: Context) {
        // Must run first: the bound reference viewModelProvider::get on the next line reads the
        // lateinit provider at once, and it would throw if not yet injected.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.sp_success_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage?
        get() = ScanPayAnalyticsEvents.successEvent()
}
