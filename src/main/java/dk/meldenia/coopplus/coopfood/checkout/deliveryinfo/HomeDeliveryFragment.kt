/*
 * Hosts the home delivery checkout screen, binding a HomeDeliveryInfoStep to
 * cf_home_delivery_screen and taking OverlayCommands. Attach injects dependencies and creates the
 * view model. onStart and onStop pair a pan soft input mode with its reset. Tracking reports
 * checkout step 2.
 */
package dk.meldenia.coopplus.coopfood.checkout.deliveryinfo

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.databinding.DeliveryInfoBinding5
import dk.meldenia.coopplus.coopfood.utils.SoftInputModeHelper
import javax.inject.Inject
import javax.inject.Provider

class HomeDeliveryFragment() : BaseViewModelFragment<HomeDeliveryInfoStep, DeliveryInfoBinding5>(),
	OverlayCommands {

	@Inject
	internal lateinit var viewModelProvider: Provider<HomeDeliveryInfoStep>

	@Inject
	internal lateinit var trackingHelper: Provider<ShopTracking>

	override fun onAttach(context: Context) {
		// Must run before initViewModel, because viewModelProvider is a lateinit field that only
		// injection sets.
		AndroidSupportInjection.inject(this)
		initViewModel(R.layout.cf_home_delivery_screen, BR.viewModel, viewModelProvider::get)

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
		val tracker = trackingHelper.get()
		// Each read takes the tracker from the Provider and overwrites its currentPage with step 2
		// before the parameters are built.
		tracker.currentPage = trackingPage
		return tracker.shopDeliveryParameters()
	}

	override fun trackingEnabled() = true
}
