/*
 * Shows the generic web-view layout through a NemIdWebViewModel that is injected and set up in
 * onAttach. Once the view exists, it attaches the bound web view and turns on DOM storage on top
 * of the base class's web settings.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard.verification

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContainerBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.core.ui.web.CoopWebView
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import javax.inject.Inject
import javax.inject.Provider

class NemIdEnrollmentFragment : WebViewFragment<NemIdWebViewModel, ContainerBinding>() {
    override val requestDarkStatusBarText: Boolean
        get() = true

    @Inject
    lateinit var viewModelProvider: Provider<NemIdWebViewModel>

    override fun attachWebView(webView: CoopWebView) {
        super.attachWebView(webView)
        webView.settings.run {
            // Set after super.attachWebView, so this setting is applied on top of the base
            // configuration.
            domStorageEnabled = true
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        initViewModel(R.layout.generic_web_view_screen,
            BindingVariables.viewModel,
            viewModelProvider::get)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onAttach because the bound web view only exists after the view
        // is created.
        attachWebView(binding.webBinding.webView)
    }
}
