/*
 * Hosts the receipt list screen. On attach it gets its dependencies injected, then hands the base
 * fragment the layout, the binding variable id and a factory for the view model, and it reports
 * the receipt list tracking page.
 */
package dk.meldenia.coopplus.receipts.list

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.receipts.R
import dk.meldenia.coopplus.receipts.ReceiptConstants
import dk.meldenia.coopplus.receipts.ReceiptsScreens
import dk.meldenia.coopplus.receipts.databinding.ReceiptListScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class ReceiptListFragment : BaseViewModelFragment<ReceiptListViewModel, ReceiptListScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ReceiptListViewModel>

    override fun onAttach(context: Context) {
        // Must run first: the bound reference viewModelProvider::get below reads the lateinit
        // field at once and would throw if injection had not happened.
        AndroidSupportInjection.inject(this)
        initViewModel(
            layoutId = R.layout.receipt_list_screen,
            variableId = ReceiptConstants.viewModelId,
            viewModelCreator = viewModelProvider::get
        )
        super.onAttach(context)
    }

    override val trackingPage: TrackingPage
        get() = ReceiptsScreens.receiptListTracking
}
