/*
 * Shows the voucher details screen. onAttach injects dependencies and builds the view model from
 * the provider, seeding it with the voucher id from the navigation arguments. The enter transition
 * is postponed once the view exists and is started only when the view model reports activation
 * through onActivationSucceeded.
 */
package dk.meldenia.coopplus.gifts.voucher

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.R
import dk.meldenia.coopplus.gifts.binding.VoucherViewBinding
import dk.meldenia.coopplus.gifts.GiftScreenTracking
import javax.inject.Inject
import javax.inject.Provider

class VoucherDetailsFragment :
    BaseViewModelFragment<VoucherDetailViewModel, VoucherViewBinding>(),
    VoucherDetailViewModel.VoucherDetailView {

    override val requestDarkStatusBarText = true

    @Inject
    lateinit var viewModelProvider: Provider<VoucherDetailViewModel>

    override fun onAttach(context: Context) {
        // Injection must come first because viewModelProvider is lateinit, and reading it earlier
        // would throw.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.voucher_details_screen, GiftBindingVariables.viewModel) {
            viewModelProvider.get().apply {
                // navArgs reads the fragment's arguments bundle on access; fromBundle throws if
                // "id" is missing.
                val args: VoucherDetailsFragmentArgs by navArgs()
                voucherId = args.id
            }
        }
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage? get() = GiftScreenTracking.voucherDetailsV2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen stays in its pre-transition state until startPostponedEnterTransition is
        // called in onActivationSucceeded.
        postponeEnterTransition()
    }

    override fun onActivationSucceeded() {
        // Start the postponed enter transition after a short delay
        binding.root.postDelayed({ startPostponedEnterTransition() }, 250L)
    }
}
