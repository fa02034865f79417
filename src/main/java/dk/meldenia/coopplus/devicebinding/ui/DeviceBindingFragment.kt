/*
 * Hosts the device binding web page. onAttach injects dependencies and hands the layout, request
 * code and view model factory to the base class before the base attach runs. onViewCreated then
 * attaches the layout's web view. Links that open a new window are turned into in-app navigation
 * to the requested URL.
 */
package dk.meldenia.coopplus.devicebinding.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.CallbackWebChromeClient
import dk.meldenia.coopplus.core.arch.web.WebTitleListener
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import dk.meldenia.coopplus.devicebinding.DeviceBindingConstants
import dk.meldenia.coopplus.devicebinding.R
import javax.inject.Inject
import javax.inject.Provider

class DeviceBindingFragment : WebViewFragment<DeviceBindingViewModel, ContainerBinding>() {
    @Inject
    lateinit var viewModelProvider: Provider<DeviceBindingViewModel>

    override fun attachWebView(webView: CoopWebView) {
        super.attachWebView(webView)
        // With multiple-window support on, the WebView reports window-opening links through the
        // chrome client instead of loading them in the current page.
        webView.settings.setSupportMultipleWindows(true)

        webView.webChromeClient = CallbackWebChromeClient(object : WebTitleListener() {
            override fun handleNewWindowUrl(url: String?): Boolean {
                url?.let {
                    navigateTo(UrlNavTarget(it))
                }
                return super.handleNewWindowUrl(url)
            }
        })
    }

    override fun onAttach(context: Context) {
        // Injection must come before initViewModel, which reads the lateinit viewModelProvider and
        // would throw if it were still unset.
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.generic_web_view_screen, DeviceBindingConstants.REQUEST_CODE, viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachWebView(binding.base.webView)
    }

    fun hasBackButton() = true
}
