/*
 * Hosts the click-and-collect checkout screen. On attach it injects its dependencies and builds
 * ClickCollectViewModel against the cf_click_collect_screen layout. onStart switches the window to
 * pan soft input mode and onStop resets it. For tracking it reports the checkout step 2 page and
 * takes its parameters from ShopTracking.
 */
package dk.meldenia.coopplus.coopfood.checkout.deliveryinfo

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.databinding.DeliveryInfoBinding2
import dk.meldenia.coopplus.coopfood.utils.SoftInputModeHelper
import javax.inject.Inject
import javax.inject.Provider

class ClickCollectFragment(
) : BaseViewModelFragment<ClickCollectViewModel, DeliveryInfoBinding2>(), NavigationCommands {

    @Inject
    internal lateinit var viewModelProvider: Provider<ClickCollectViewModel>

    @Inject
    internal lateinit var trackingHelper: Provider<ShopTracking>

    override fun onAttach(context: Context) {
        // Injection must run first: viewModelProvider is lateinit, and reading it on the next line
        // before injection throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.cf_click_collect_screen, BR.viewModel, viewModelProvider::get)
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

    override val trackingPage: TrackingPage? get() {
        return TrackingPages.checkoutStep2Page()
    }

    override val trackingParams: Map<String, String> get() {
        // The tracker comes from the Provider on each read. Its currentPage is set to this step
        // before shopDeliveryParameters is taken.
        val tracker = trackingHelper.get()
        tracker.currentPage = trackingPage
        return tracker.shopDeliveryParameters()
    }

    override fun trackingEnabled() = true
}
