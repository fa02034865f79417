/*
 * Shows the order-history list screen. Dependencies are injected in onAttach before the view model
 * is set up with its layout and binding variable, and onViewCreated adds grey dividers between
 * list rows. Tracking parameters come from ShopTracking after its current page is set to this
 * screen's page.
 */
package dk.meldenia.coopplus.coopfood.history

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.databinding.OrderHistoryBinding
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Inject
import javax.inject.Provider

class OrderHistoryFragment : BaseViewModelFragment<OrderHistoryViewModel, OrderHistoryBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<OrderHistoryViewModel>

    @Inject
    lateinit var trackingHelper: Provider<ShopTracking>

    override val trackingPage: TrackingPage
        get() = TrackingPages.purchaseHistoryPage()

    override val trackingParams: Map<String, String> get() {
        // currentPage is set before shopDeliveryParameters() runs on the same instance, so that
        // call sees this screen's page.
        return trackingHelper.get().run {
            currentPage = trackingPage
            shopDeliveryParameters()
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come first because the bound reference viewModelProvider::get reads the
        // lateinit field at once and would throw if it were unset.
        AndroidSupportInjection.inject(this)

        initViewModel(R.layout.cf_order_history_screen, BR.viewModel, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.historyList) {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_list_grey)!!)
            })
        }
    }
}
