/*
 * Shows the details of one activable offer. The companion's navTarget stores the offer id, offer
 * type and shopping-list flag in a Bundle under private keys, and onCreate reads them back from
 * the intent into a freshly provided view model. The page view is sent only once the view model
 * holds an offer, and isPageViewTracked limits it to a single tracker call.
 */
package dk.meldenia.coopplus.offer.overview.activable

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.BaseViewModelActivity
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.di.CoreComponent
import dk.meldenia.coopplus.core.navigation.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.OfferTracking
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.databinding.OfferActivableDetailsScreenBinding
import dk.meldenia.coopplus.offer.data.model.ActivableOfferType
import javax.inject.Inject
import javax.inject.Provider

class ActivableOfferDetailsActivity : BaseViewModelActivity<ActivableOfferDetailsViewModel, OfferActivableDetailsScreenBinding>() {
    @Inject lateinit var viewModelProvider: Provider<ActivableOfferDetailsViewModel>

    override val requestDarkStatusBarText: Boolean
        get() = true

    override val trackingPage: TrackingPage
        get() = TrackingPage.OFFER_DETAIL

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that viewModelProvider is set before the factory lambda reads
        // it, because reading an unset lateinit throws.
        AndroidInjection.inject(this)
        initViewModel(R.layout.offer_activable_details_screen) {
            viewModelProvider.get().apply {
                setOfferId(intent.getStringExtra(KEY_EXTRAS_OFFER_ID))
                // navTarget always puts this extra. If an intent arrives without it, the cast of
                // null to the non-null type throws.
                setOfferType(intent.getSerializableExtra(KEY_EXTRAS_OFFER_TYPE) as ActivableOfferType)
                // If the extra is absent, this reads false, which is the same default that
                // navTarget uses.
                setShoppingList(intent.getBooleanExtra(KEY_EXTRAS_SHOPPING_LIST, false))
            }
        }
        super.onCreate(savedInstanceState)
        // Try tracking again whenever the view model's properties change
        observe(viewModel, 0) { trackPageView() }
        observe(viewModel, 8) { trackPageView() }
    }

    override fun trackPageView() {
        val offer = viewModel.offer
        val page = trackingPage
        // The observers can call this many times. Calls made before an offer is loaded do nothing,
        // and the flag makes sure that only the first call with an offer reaches the tracker.
        if (!isPageViewTracked && offer != null) {
            CoreComponent.instance().tracker().trackPage(page, OfferTracking.properties(offer))
            isPageViewTracked = true
        }
    }

    companion object {

        private const val KEY_EXTRAS_OFFER_ID = "offer.id"
        private const val KEY_EXTRAS_OFFER_TYPE = "offer.type"
        private const val KEY_EXTRAS_SHOPPING_LIST = "offer.shopping_list"

        /**
         * Use this to open the screen, because the key constants are private.
         */
        fun navTarget(offerId: String, offerType: ActivableOfferType, isShoppingList: Boolean = false): SimpleNavTarget {
            val bundle = Bundle()
            bundle.putString(KEY_EXTRAS_OFFER_ID, offerId)
            bundle.putSerializable(KEY_EXTRAS_OFFER_TYPE, offerType)
            bundle.putBoolean(KEY_EXTRAS_SHOPPING_LIST, isShoppingList)

            return SimpleNavTarget(ActivableOfferDetailsActivity::class.java, extras = bundle)
        }
    }
}
