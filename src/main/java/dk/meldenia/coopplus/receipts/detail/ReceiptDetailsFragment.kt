/*
 * Shows one receipt in a web view: on attach it is injected, then hands initViewModel a factory
 * that takes a fresh ReceiptDetailsViewModel from the provider and gives it the receiptId from the
 * navigation arguments. Once the view exists, the web view inside the layout's base container is
 * passed to attachWebView.
 */
package dk.meldenia.coopplus.receipts.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.receipts.R
import dk.meldenia.coopplus.receipts.ReceiptConstants
import dk.meldenia.coopplus.receipts.ReceiptsScreens
import javax.inject.Inject
import javax.inject.Provider

class ReceiptDetailsFragment : WebViewFragment<ReceiptDetailsViewModel, ContainerBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ReceiptDetailsViewModel>

    override val trackingPage = ReceiptsScreens.receiptDetailTracking
    override val requestDarkStatusBarText = true

    override fun onAttach(context: Context) {
        // Injection must come first, since the factory lambda reads the lateinit
        // viewModelProvider.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.generic_web_view_screen, ReceiptConstants.viewModel) {
            viewModelProvider.get().apply {
                receiptId = navArgs<ReceiptDetailsFragmentArgs>().value.receiptId
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.base.webView
        attachWebView(webView)
    }
}
