/*
 * Shows one catalogue's leaflet for the current or next week in a WebView. onAttach builds the
 * view model from the navigation arguments, and onViewCreated turns on JavaScript and installs a
 * client that sends every link elsewhere. The fragment also forwards its own pause and resume to
 * the WebView.
 */
package dk.meldenia.coopplus.offers.details.leaflet

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelFragment
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.ui.web.WebViewVisibilityListener
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.LeafletBinding
import javax.inject.Inject
import javax.inject.Provider

class LeafletOfferDetailsFragment : BaseViewModelFragment<OfferDetailsViewModel, LeafletBinding>() {

    @Inject lateinit var viewModelProvider: Provider<OfferDetailsViewModel>
    override val requestDarkStatusBarText = true

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // The factory lambda copies the catalogue and week flag from the navigation arguments into
        // the view model. The catalogue must be set before the view model activates, because
        // activate reads it.
        initViewModel(R.layout.offer_leaflet_details_screen, BindingIds.viewModel) {
            val vm = viewModelProvider.get()
            val args by navArgs<LeafletOfferDetailsFragmentArgs>()
            vm.catalogue = args.catalogue
            vm.setCurrentWeek(args.isForCurrentWeek)
            vm
        }
        super.onAttach(context)
    }

    override fun onPause() {
        // The WebView is paused before the fragment finishes pausing. On resume it restarts only
        // after the fragment has resumed, so the two steps run in mirror order.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setCoopWebViewClient(object : WebViewVisibilityListener(binding.loadView) {
            // Returning true stops the WebView from loading any link itself. The URL goes to app
            // navigation as a UrlNavTarget instead, so the WebView keeps showing the leaflet page.
            override fun shouldOverrideUrlLoading(url: String): Boolean {
                navigateTo(UrlNavTarget(url))
                return true
            }
        })
    }
}
