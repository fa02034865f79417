/*
 * Check-in screen that binds sp_checkin_screen to a ScanPayCheckInPresenter from the injected
 * provider. It also acts as that presenter's view, so the presenter can ask it to show a store
 * chooser for a list of store ids. The answer comes back as a Single. It requests dark status bar
 * text and reports the start analytics page.
 */
package dk.meldenia.coopplus.scanpay.selfscan

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayAnalyticsEvents
import dk.meldenia.coopplus.scanpay.binding.CartTotalBindingBase
import dk.meldenia.coopplus.scanpay.selfscan.location.StoreChooserDialog
import dk.meldenia.coopplus.stores.factory.Store
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

/**
 * Check-in screen of the self-scan flow; lets the user pick a store when several are possible.
 */
class CheckInFragment : BaseViewModelFragment<ScanPayCheckInPresenter, CartTotalBindingBase>()
        , ScanPayCheckInPresenter.ScanPayCheckInView {
    @Inject
    lateinit var viewModelProvider: Provider<ScanPayCheckInPresenter>

    override fun onAttach(context: Context) {
        // Injection has to run before initViewModel, because viewModelProvider is lateinit and
        // reading it earlier would throw.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.sp_checkin_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override val requestDarkStatusBarText: Boolean get() {
        return true
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This assumes the container in the layout already has a LayoutTransition, since the call
        // goes through it without a null check. CHANGING makes it animate size changes of its
        // children, not only additions and removals.
        binding.cartContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    override val trackingPage: TrackingPage? get() {
        return ScanPayAnalyticsEvents.startEvent()
    }

    override fun showStoreSelectionDialog(storeIds: List<String>): Single<Optional<Store>> {
        // The dialog is hosted on the child fragment manager, so it is tied to this fragment. Its
        // choice reaches the presenter through the returned Single.
        return StoreChooserDialog.showForResult(childFragmentManager, storeIds)
    }
}
