/*
 * Shows an offer catalogue's leaflet in a WebView, opened through the navigation target built in
 * the companion object. navTarget puts the catalogue and current-week flag into a Bundle. onCreate
 * reads them back and hands them to the view model inside the binding setup block. Links tapped in
 * the page are routed through the app's navigation rather than loaded in place. Opening slides the
 * screen up and going back slides it down.
 */
package dk.meldenia.coopplus.offer.overview.leafletoffer

import android.annotation.SuppressLint
import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.navigation.ActivityNavTarget
import dk.meldenia.coopplus.core.navigation.NavTarget
import dk.meldenia.coopplus.core.navigation.UrlNavTarget
import dk.meldenia.coopplus.databinding.OfferLeafletDetailsScreenBinding
import dk.meldenia.coopplus.storefinder.data.model.OfferCatalogue
import dk.meldenia.coopplus.utils.web.LoadingWebViewClient
import javax.inject.Inject
import javax.inject.Provider

class LeafletOfferDetailsActivity : BaseViewModelActivity<LeafletOfferDetailsViewModel, OfferLeafletDetailsScreenBinding>() {

    companion object {
        private const val ARG_RETAIL_GROUP = "arg_retail_group"
        private const val ARG_CURRENT_WEEK = "arg_current_week"

        /**
         * The keys written here must match those read in onCreate, and putSerializable only
         * compiles because OfferCatalogue is Serializable.
         */
        fun navTarget(retailGroup: OfferCatalogue, isForCurrentWeek: Boolean): NavTarget {
            val bundle = Bundle()
            bundle.putSerializable(ARG_RETAIL_GROUP, retailGroup)
            bundle.putBoolean(ARG_CURRENT_WEEK, isForCurrentWeek)
            return ActivityNavTarget(
                activityClass = LeafletOfferDetailsActivity::class.java,
                params = bundle
            )
        }
    }

    @Inject
    lateinit var viewModelProvider: Provider<LeafletOfferDetailsViewModel>

    override val requestDarkStatusBarText: Boolean = true

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so viewModelProvider is set before the setupBinding block calls
        // it.
        AndroidInjection.inject(this)

        setupBinding(R.layout.offer_leaflet_details_screen) {
            viewModelProvider.get().apply {
                // The cast throws if the extra is missing, so this screen expects to be started
                // through navTarget.
                setRetailGroup(intent.getSerializableExtra(ARG_RETAIL_GROUP) as OfferCatalogue)
                // If the extra is absent, this falls back to false, meaning not the current week.
                setForCurrentWeek(intent.getBooleanExtra(ARG_CURRENT_WEEK, false))
            }
        }

        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_up_second_level, R.anim.stay)

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.webView.setJavaScriptEnabled(true)
        binding.webView.setCoopWebViewClient(object : LoadingWebViewClient(binding.loadingView) {
            // Returning true stops the WebView from loading the URL itself; navigateTo opens it as
            // a UrlNavTarget instead.
            override fun shouldOverrideUrl(url: String): Boolean {
                navigateTo(UrlNavTarget(url))
                return true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This swaps the default exit animation for a slide down, matching the slide up set in
        // onCreate.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }
}
