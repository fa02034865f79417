/*
 * Shows the overview list of campaigns. onAttach injects dependencies, sets a bottom slide for the
 * product list and registers a shared-element callback. It then passes the provider's get straight
 * in as the view model factory, since this screen takes no arguments. During the shared-element
 * transition the list is hidden, then shown and the callback removed. Tracking reports the
 * overview page with the helper's shop delivery parameters.
 */
package dk.meldenia.coopplus.coopfood.products.inspiration

import android.content.Context
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.app.SharedElementCallback
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.FoodCodes
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.databinding.InspirationBaseBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import javax.inject.Inject
import javax.inject.Provider

class InspirationsFragment : BaseViewModelFragment<CampaignListViewModel, InspirationBaseBinding>() {

    @Inject
    internal lateinit var viewModelProvider: Provider<CampaignListViewModel>

    @Inject
    internal lateinit var trackingHelper: Provider<ShopTracking>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        setEnterTransition(
                Slide(Gravity.BOTTOM).setInterpolator(AccelerateInterpolator())
                        .addTarget(R.id.recycler_view_products)
        )

        // The callback field is set during construction, before onAttach runs.
        setEnterSharedElementCallback(sharedElementCallback)

        initViewModel(R.layout.cf_inspirations_screen, FoodCodes.VIEW_MODEL, viewModelProvider::get)

        super.onAttach(context)
    }

    override val trackingParams: Map<String, String> get() {
        val helper = trackingHelper.get()

        // The current page is assigned before the parameters are read from the same helper.
        helper.currentPage = trackingPage

        val params = helper.shopDeliveryParameters()

        return params
    }

    override val trackingPage get() = TrackingPages.inspirationsOverviewPage()

    /**
     * Turns the voucher off for this screen.
     */
    override fun showVoucher() = false

    private val sharedElementCallback = object : SharedElementCallback() {
        override fun onSharedElementEnd(sharedElementNames: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
            super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots)

            val recyclerViewProducts = binding.recyclerView
            recyclerViewProducts.visibility = View.VISIBLE

            // Removed after the first end, so only the entering transition toggles the list.
            setEnterSharedElementCallback(null)
        }

        override fun onSharedElementStart(sharedElementNames: MutableList<String>?, sharedElements: MutableList<View>?, sharedElementSnapshots: MutableList<View>?) {
            super.onSharedElementStart(sharedElementNames, sharedElements, sharedElementSnapshots)

            val recyclerViewProducts = binding.recyclerView
            // The list stays invisible until onSharedElementEnd shows it, so rows don't appear
            // under the moving shared element.
            recyclerViewProducts.visibility = View.INVISIBLE
        }
    }
}
