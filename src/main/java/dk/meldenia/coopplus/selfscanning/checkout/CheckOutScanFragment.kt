/*
 * Wraps a scanned QR value in navigation arguments and, when the fragment attaches, reads it back
 * into the checkout scan view model. createNavTarget stores the value under ARG_QR_RESULT and
 * targets SimpleContainerActivity hosting this fragment. onAttach injects dependencies first so
 * viewModelProvider is set before the factory passed to setupViewModel can use it. onDestroy swaps
 * that provider for Providers.empty().
 */
package dk.meldenia.coopplus.selfscanning.checkout

import android.content.Context
import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.BR
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.bindings.SsCheckoutScanScreenBinding
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.tracking.TrackingPages
import dk.meldenia.coopplus.ui.screens.SimpleContainerActivity
import dk.meldenia.coopplus.utils.scanner.inject.Providers
import dk.meldenia.coopplus.utils.scanner.result.ScannedResult
import dk.meldenia.coopplus.utils.screens.BaseScanFragment
import javax.inject.Inject
import javax.inject.Provider

class CheckOutScanFragment : BaseScanFragment<CheckOutScanViewModel, SsCheckoutScanScreenBinding>() {
    companion object {
        private const val ARG_QR_RESULT = "args.qr.result"
        fun createNavTarget(scannedResult: ScannedResult = ScannedResult()): SimpleNavTarget {
            val bundle = Bundle()
            // The key written here must match the one read in onAttach, or the view model receives
            // an empty string instead of the scanned value.
            bundle.putString(ARG_QR_RESULT, scannedResult.value)
            return SimpleNavTarget(
                SimpleContainerActivity::class.java,
                CheckOutScanFragment::class.java,
                bundle = bundle
            )
        }
    }

    @Inject
    lateinit var viewModelProvider: Provider<CheckOutScanViewModel>

    override val trackingPage: TrackingPage
        get() = TrackingPages.selfScanCheckOut

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        setupViewModel(R.layout.ss_checkout_scan_screen, BR.viewModel) {
            viewModelProvider.get().also {
                // If the arguments are absent or lack the key, this falls back to an empty string,
                // so setQrResult never gets null.
                val qrResult = arguments?.getString(ARG_QR_RESULT) ?: ""
                it.setQrResult(qrResult)
            }
        }
        super.onAttach(context)
    }

    override fun onDestroy() {
        // Replace the injected provider so the destroyed fragment no longer holds it
        viewModelProvider = Providers.empty()
        super.onDestroy()
    }
}
