/*
 * Shows an activable offer, either personal or campaign, on a details screen. onCreate injects
 * dependencies, then setup builds the view model from the injected provider and feeds it three
 * intent extras: the offer id, the offer type and whether to add the offer to the shopping list
 * once it is activated. Changes to the loading indicator or error property call trackPageView,
 * which records the page once, after the offer is loaded. The companion's builders write those
 * three extras under the same keys onCreate reads, so launches should go through them.
 */
package dk.meldenia.coopplus.offers.overview.activable

import android.os.Bundle
import dagger.android.AndroidInjection
import dk.meldenia.coopplus.core.arch.BaseViewModelActivity
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.offers.OfferIds
import dk.meldenia.coopplus.offers.OfferTrackingPages
import dk.meldenia.coopplus.offers.R
import dk.meldenia.coopplus.offers.data.model.ActivableOfferType
import dk.meldenia.coopplus.offers.databinding.OfferActivableDetailsScreenBinding
import dk.meldenia.coopplus.offers.toTrackingContext
import javax.inject.Inject
import javax.inject.Provider

class ActivableOfferDetailsActivity : BaseViewModelActivity<ActivableOfferDetailsViewModel, OfferActivableDetailsScreenBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ActivableOfferDetailsViewModel>

    override val trackingPage: TrackingPage
        get() = OfferTrackingPages.DETAILS

    override val requestDarkStatusBarText: Boolean
        get() = true

    /**
     * Tracks only when no view was recorded yet and the offer exists; otherwise it waits for the
     * next loading or error change.
     */
    override fun trackPageView() {
        val offer = viewModel.offer
        val page = trackingPage
        if (!wasPageViewTracked() && offer != null) {
            tracker.trackPage(page, offer.toTrackingContext())
            pageViewTracked = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setup<ActivableOfferDetailsViewModel>(R.layout.offer_activable_details_screen, OfferIds.VIEW_MODEL) {
            viewModelProvider.get().apply {
                loadOffer(intent.getStringExtra(KEY_EXTRAS_OFFER_ID))
                // The extra is cast to a non-null type, so an intent without it makes this line
                // throw; createExtras always puts one.
                loadOfferType(intent.getSerializableExtra(EXTRA_OFFER_TYPE) as ActivableOfferType)
                // A missing flag reads as false, matching the default in createExtras.
                addToShoppingListOnActivated(intent.getBooleanExtra(EXTRA_SHOPPING_LIST, false))
            }
        }

        super.onCreate(savedInstanceState)

        track(viewModel, OfferIds.PROPERTY_LOADING_INDICATOR) {
            trackPageView()
        }
        track(viewModel, OfferIds.PROPERTY_ERROR) {
            trackPageView()
        }
    }

    companion object {
        /**
         * These keys differ from the member offer screen's "offer_id", so its extras bundle cannot
         * launch this activity.
         */
        private const val KEY_EXTRAS_OFFER_ID = "offer.id"
        private const val EXTRA_OFFER_TYPE = "offer.type"
        private const val EXTRA_SHOPPING_LIST = "offer.shopping_list"

        /**
         * For example, createExtras("42", ActivableOfferType.CAMPAIGN) stores "42", CAMPAIGN and
         * false under the three keys.
         */
        fun createExtras(offerId: String, offerType: ActivableOfferType, shoppingList: Boolean = false): Bundle {
            return Bundle().apply {
                putString(KEY_EXTRAS_OFFER_ID, offerId)
                putSerializable(EXTRA_OFFER_TYPE, offerType)
                putBoolean(EXTRA_SHOPPING_LIST, shoppingList)
            }
        }

        /**
         * Fixes the type to PERSONAL and passes the shopping list flag through unchanged.
         */
        fun createPersonalExtras(offerId: String, shoppingList: Boolean = false): Bundle {
            return createExtras(offerId, ActivableOfferType.PERSONAL, shoppingList)
        }

        /**
         * Same as the personal variant, but with type CAMPAIGN.
         */
        fun createCampaignExtras(offerId: String, shoppingList: Boolean = false): Bundle {
            return createExtras(offerId, ActivableOfferType.CAMPAIGN, shoppingList)
        }

        /**
         * Wraps the bundle from createExtras, so the target carries all three extras onCreate
         * expects.
         */
        fun createNavTarget(offerId: String, offerType: ActivableOfferType, shoppingList: Boolean = false): SimpleNavTarget {
            return SimpleNavTarget(ActivableOfferDetailsActivity::class.java, null, null, createExtras(offerId,
                offerType, shoppingList))
        }
    }
}
