/*
 * Runs the first checkout step, where the user enters billing details. On attach, it injects
 * dependencies and binds the cf_billing_info_screen layout to a BillingInfoViewModel taken from
 * the injected provider. Between start and stop it switches the soft-input mode to pan and then
 * restores it. Tracking reports the checkout step-1 page with the shop's delivery parameters.
 */
package dk.meldenia.coopplus.coopfood.checkout

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.databinding.CheckoutBaseBinding
import dk.meldenia.coopplus.coopfood.utils.SoftInputModeHelper
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject

class BillingInfoFragment : BaseViewModelFragment<BillingInfoViewModel, CheckoutBaseBinding>() {

    @Inject
    lateinit var trackingHelper: javax.inject.Provider<ShopTracking>

    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<BillingInfoViewModel>

    override fun onAttach(context: Context) {
        // Injection must run first, because the bound reference viewModelProvider::get reads the
        // lateinit field at once and would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.cf_billing_info_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onStart() {
        SoftInputModeHelper.setPanModeFor(this)
        super.onStart()
    }

    override fun onStop() {
        SoftInputModeHelper.resetSoftInputMode(this)
        super.onStop()
    }

    override val trackingPage: TrackingPage get() = TrackingPages.checkoutStep1Page()

    override fun trackingEnabled(): Boolean = true

    override val trackingParams: Map<String, String> get() {
        val helper = trackingHelper.get()
        // The page is set on the same instance that returned from the provider, and only then are
        // its delivery parameters read.
        helper.currentPage = trackingPage
        return helper.shopDeliveryParameters()
    }
}
