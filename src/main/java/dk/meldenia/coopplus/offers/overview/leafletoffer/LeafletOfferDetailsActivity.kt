/*
 * Shows a retail group's offer leaflet in a web view on a screen that slides up from the bottom.
 * The catalogue and the current-week flag travel as intent extras built by buildArgs. They are set
 * on the view model inside the factory lambda before super.onCreate. Links in the page are not
 * loaded in place; they are handed to app navigation as URL targets. The web view is paused and
 * resumed along with the activity.
 */
package dk.meldenia.coopplus.offers.overview.leafletoffer

import android.annotation.SuppressLint
import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.core.ui.web.CoopWebViewClient
import dk.meldenia.coopplus.offers.OfferIds
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.databinding.OfferLeafletDetailsScreenBinding
import javax.inject.Inject
import javax.inject.Provider

class LeafletOfferDetailsActivity : BaseViewModelActivity<LeafletOfferDetailsViewModel, OfferLeafletDetailsScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<LeafletOfferDetailsViewModel>

    override val requestDarkStatusBarText: Boolean = true

    override fun onBackPressed() {
        // The exit animation is set after super.onBackPressed. It reverses the slide-in from
        // onCreate, so the screen slides back down.
        super.onBackPressed()
        overridePendingTransition(R.anim.nav_stay, R.anim.nav_slide_to_bottom)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        initViewModel(R.layout.offer_leaflet_details_screen, OfferIds.viewModel) {
            val viewModel = viewModelProvider.get()
            // The cast throws if the extra is missing or is not an OfferCatalogue. Callers must
            // therefore launch through createNavTarget or buildArgs.
            viewModel.setRetailGroup(intent.getSerializableExtra(EXTRA_RETAIL_GROUP) as OfferCatalogue)
            // Defaults to false when the flag is absent.
            viewModel.setCurrentWeek(intent.getBooleanExtra(EXTRA_CURRENT_WEEK, false))
            viewModel
        }
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.nav_slide_from_bottom, R.anim.nav_stay)
        binding.closeButton.setOnClickListener { onBackPressed() }
        binding.webView.setJavaScriptEnabled(true)
        binding.webView.setCoopWebViewClient(object : CoopWebViewClient(loadingView = binding.loadingView) {
            // Each URL the client passes here goes to navigateTo as a UrlNavTarget, and true is
            // returned for every one of them.
            override fun shouldOverrideUrl(url: String): Boolean {
                navigateTo(UrlNavTarget(url))
                return true
            }
        })
    }

    override fun onPause() {
        // The web view is paused before super.onPause and resumed after super.onResume. It
        // therefore runs only while the activity is in the foreground.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    companion object {

        private const val EXTRA_RETAIL_GROUP = "arg_retail_group"
        private const val EXTRA_CURRENT_WEEK = "arg_current_week"

        /**
         * Both values are stored under the keys that onCreate reads. The retail group is stored as
         * a Serializable to match getSerializableExtra.
         */
        fun buildArgs(retailGroup: OfferCatalogue, currentWeek: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_RETAIL_GROUP, retailGroup)
            bundle.putBoolean(EXTRA_CURRENT_WEEK, currentWeek)
            return bundle
        }

        /**
         * The bundle is passed as extras, the form in which onCreate reads it from the intent.
         */
        fun createNavTarget(retailGroup: OfferCatalogue, currentWeek: Boolean): NavTarget {
            return SimpleNavTarget(LeafletOfferDetailsActivity::class.java, extras = buildArgs(retailGroup, currentWeek))
        }
    }
}
