/*
 * Hosts the CO2 web page in a fragment backed by Co2WebViewModel. Dependencies are injected and
 * the view model is created in onAttach, before the base fragment attaches. Once the view exists,
 * the layout's web view is handed to the base class. The fragment also reports its tracking page
 * and asks for the voucher to be shown.
 */
package dk.meldenia.coopplus.co2.web

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.co2.Co2Constants
import dk.meldenia.coopplus.co2.Co2Tracking
import dk.meldenia.coopplus.co2.R
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import javax.inject.Provider

class CO2WebFragment : WebViewFragment<Co2WebViewModel, ContainerBinding>(),
    BaseWebViewModel.WebViewControl {

    override fun onAttach(context: Context) {
        // Injection must run first: initViewModel reads viewModelProvider, and a lateinit property
        // read before it is set throws.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.generic_web_view_screen, Co2Constants.REQUEST_CODE, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is only usable after super.onViewCreated, so the web view is fetched and
        // attached after that call.
        val webview = binding.base.webView
        attachWebView(webview)
    }

    lateinit var viewModelProvider: Provider<Co2WebViewModel>

    override val trackingPage: TrackingPage get() {
        return Co2Tracking.screen
    }

    override fun showVoucher(): Boolean = true
}
