/*
 * Shows a partner-benefits page in a web view. Before the superclass attach runs, the fragment
 * injects itself and then passes initViewModel a factory. That factory builds the view model and
 * copies in the params read from the fragment's navigation arguments, and those params also supply
 * the tracking page.
 */
package dk.meldenia.coopplus.moremenu.partnerbenefits

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.binding.ContentBinding
import dk.meldenia.coopplus.core.arch.web.WebViewFragment
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables
import dk.meldenia.coopplus.moremenu.R
import javax.inject.Inject

class PartnerBenefitsWebViewFragment : WebViewFragment<PartnerBenefitsViewModel, ContentBinding>() {
    @Inject
    lateinit var viewModelProvider: javax.inject.Provider<PartnerBenefitsViewModel>

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this);
        this.initViewModel(R.layout.generic_web_view_tab_screen, MoreMenuBindingVariables.viewModel) {
            viewModelProvider.get().apply {
                val args = NavArgsLazy(
                    PartnerBenefitsWebViewFragmentArgs::class,
                    FragmentArgumentsGetter(this@PartnerBenefitsWebViewFragment)
                ).value
                // Must happen before anything reads pageUrl, the title or trackingPage, since
                // params is lateinit.
                this.params = args.params
            }
        };

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The web view exists only once the view is created, so it is attached here.
        attachWebView(binding.webBinding.webView)
    }

    override val trackingPage: TrackingPage get() {
        return viewModel.params.trackingPage
    }

    override fun showVoucher(): Boolean = true
}
