/*
 * Shows a single receipt in a web view, picked by a receipt id that callers pass in the bundle
 * built by createArguments or createNavTarget. onCreate injects dependencies and registers a view
 * model factory that copies the id from the intent extras. After super.onCreate it wires the
 * toolbar close button, plays the slide-in animation and sets up the web view, and onBackPressed
 * plays the matching slide-out.
 */
package dk.meldenia.coopplus.receipts.detail

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.databinding.GenericWebViewToolbarScreenBinding
import dk.meldenia.coopplus.core.arch.web.BaseWebViewActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.receipts.R
import dk.meldenia.coopplus.receipts.ReceiptIds
import dk.meldenia.coopplus.receipts.TrackingPageProvider
import javax.inject.Inject
import javax.inject.Provider

class ReceiptDetailActivity :
  BaseWebViewActivity<ReceiptDetailViewModel, GenericWebViewToolbarScreenBinding>() {

  companion object {
    private const val ARG_ID = "args.id"

    /**
     * A bundle without the id key gives an empty string rather than null.
     */
    private fun Bundle.readReceiptId() = getString(ARG_ID).orEmpty()

    fun createArguments(id: String) = Bundle().apply {
      putString(ARG_ID, id)
    }

    fun createNavTarget(receiptId: String): NavTarget = SimpleNavTarget(
      ReceiptDetailActivity::class.java,
      args = createArguments(receiptId)
    )

  }

  @Inject lateinit var viewModelProvider: Provider<ReceiptDetailViewModel>

  override val trackingPage: TrackingPage = TrackingPageProvider.receiptDetail()

  override val requestDarkStatusBarText = true

  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidInjection.inject(this)
    setupViewModel(R.layout.generic_web_view_toolbar_screen, ReceiptIds.viewModel) {
      viewModelProvider.get().also {
        // This throws if the activity was started with no extras at all, while extras that lack
        // the id give an empty receiptId.
        it.receiptId = intent.extras!!.readReceiptId()
      }
    }
    super.onCreate(savedInstanceState)
    binding.toolbar.setOnClose(object : View.OnClickListener {
      override fun onClick(v: View?) {
        onBackPressed()
      }
    })
    overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
    setupWebView(binding.webView)
  }

  override fun onBackPressed() {
    super.onBackPressed()
    // This runs after super.onBackPressed so that the slide-down exit reverses the slide-up entry
    // set in onCreate.
    overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
  }
}
