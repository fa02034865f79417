/*
 * Shows the scan-and-pay verification screen. On attach it injects dependencies, then hands the
 * layout, the binding variable and the injected view-model provider to the base class before
 * calling super. The tracking page follows the verification type that the view model exposes.
 */
package dk.meldenia.coopplus.scanpay.verification

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayAnalyticsEvents
import dk.meldenia.coopplus.scanpay.binding.VerificationBinding
import dk.meldenia.coopplus.scanpay.data.VerificationType
import javax.inject.Provider

class VerificationFragment : BaseViewModelFragment<VerificationViewModel, VerificationBinding>() {

    lateinit var viewModelProvider: Provider<VerificationViewModel>

    override fun onAttach(context: Context) {
        // Injection must run first, because viewModelProvider is lateinit and the next line reads
        // it.
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.sp_verification_screen, BR.viewModel, viewModelProvider::get)

        super.onAttach(context)
    }

    override val trackingPage: TrackingPage?
        get() = when (viewModel.type) {
            VerificationType.AGE -> ScanPayAnalyticsEvents.ageCheckEvent()
            VerificationType.RESCAN -> ScanPayAnalyticsEvents.rescanEvent()
        }
}
