/*
 * Shows the user's receipts in a RecyclerView backed by ReceiptListViewModel. onAttach injects
 * dependencies and registers the view model factory. onViewCreated then attaches the adapter,
 * keeps it in step with the view model's receipts, and sends the toolbar close button to the
 * activity's back handling.
 */
package dk.meldenia.coopplus.receipts

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.receipts.databinding.ReceiptListScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class ReceiptListFragment :
  BaseViewModelFragment<ReceiptListViewModel, ReceiptListScreenBinding>() {

  @Inject lateinit var viewModelProvider: Provider<ReceiptListViewModel>

  private lateinit var listAdapter: ReceiptListAdapter

  override val trackingPage: TrackingPage = TrackingPageProvider.receiptList()


  override fun onAttach(context: Context) {
    // Injection must come first, because the bound reference viewModelProvider::get reads the
    // lateinit property at once and would throw UninitializedPropertyAccessException if it were
    // still unset.
    AndroidSupportInjection.inject(this)
    setupViewModel(R.layout.receipt_list_screen, ReceiptIds.viewModel, viewModelProvider::get)
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding.recyclerView) {
      a(viewModel.itemDecoration)
      listAdapter = ReceiptListAdapter()
      adapter = listAdapter
      // Push the current receipts into the adapter whenever they change
      onPropertyChange(viewModel, ReceiptIds.receipts) { listAdapter.updateItems(viewModel.receipts) }
    }
    binding.toolbar.setOnClose(object : View.OnClickListener {
      override fun onClick(v: View?) {
        requireActivity().onBackPressed()
      }
    })
  }

}
