/*
 * Builds analytics property maps for the offer screens and sends page views and events through
 * TrackingManager. Every map starts from baseProperties, which carries the feature-variant segment
 * fixed when the tracker is constructed, and then adds keys for the screen or offer, mostly
 * lowercased. The …Properties methods only return maps for callers to send, while the track
 * methods send at once. Tap and activation tracking goes through private helpers that fix the item
 * category and mechanism and take only the item location from the public caller. No state changes
 * after construction, so calls may come in any order.
 */
package dk.meldenia.coopplus.offers

import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.tracking.TrackingEvent
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.offers.data.core.OfferTab
import dk.meldenia.coopplus.offers.domain.models.ActivableOfferType
import dk.meldenia.coopplus.offers.domain.models.LocalOfferItem
import dk.meldenia.coopplus.offers.domain.models.DomainOffer
import dk.meldenia.coopplus.stores.factory.Chain

@Suppress("TooManyFunctions")
class OffersTracker(
    featureManager: FeatureToggles,
    private val tracker: TrackingManager
) {
    /**
     * Read once at construction, so toggling OffersFeature later does not change the segment this
     * instance reports; enabled gives v2 and disabled gives v1.
     */
    private val featureVariant = if (featureManager.isEnabled(OffersFeature)) {
        "offer-universe-v2"
    } else {
        "offer-universe-v1"
    }

    /**
     * Returns the map without sending it; store and chain names are lowercased, while storeId and
     * offersCount pass through as given, so the caller formats the count.
     */
    fun localOffersProperties(
        storeName: String,
        storeId: String,
        chainName: String,
        offersCount: String
    ): Map<String, String> = baseProperties() + mapOf(
        "page_name" to "local-offers",
        "coop.storeName" to storeName.lowercase(),
        "coop.storeID" to storeId,
        "coop.chainName" to chainName.lowercase(),
        "coop.offersCount" to offersCount
    )

    /**
     * Here and in the two methods below, only the page name is added to the base map, and the
     * caller sends the result.
     */
    fun personalOffersProperties() = baseProperties() + ("page_name" to  "offers-personal")

    fun appKupProperties() = baseProperties() + ("page_name" to "offers-app-kup")

    fun memberOffersProperties() = baseProperties() + ("page_name" to "member-offers")

    fun trackDrawerTabOpened(offerTab: OfferTab) {
        // PERSONAL and CAMPAIGN map to fixed screen names; any other tab sends its enum constant
        // name unchanged and not lowercased, unlike the chain name in trackDrawerOpened.
        val screenName = when (offerTab) {
            OfferTab.PERSONAL -> "personalOffers"
            OfferTab.CAMPAIGN -> "appKup"
            else -> offerTab.name
        }
        // Each chained + returns a new map, with the right side winning on a duplicate key, so the
        // map from baseProperties is never mutated.
        tracker.trackPageWithParams(
            OfferScreenTrackingPages.activatedOffersDrawer,
            baseProperties() + ("page_name" to "offers-drawer") + ("coop.screenName" to screenName)
        )
    }

    fun trackDrawerOpened(chain: Chain) {
        // Same page and keys as trackDrawerTabOpened, but the screen name is the lowercased chain
        // name.
        tracker.trackPageWithParams(
            OfferScreenTrackingPages.activatedOffersDrawer,
            baseProperties() + ("page_name" to "offers-drawer") + ("coop.screenName" to chain.name.lowercase())
        )
    }

    fun catalogueOverviewProperties(chains: Collection<Chain>): Map<String, String> {
        // Names are joined by commas with no spaces, so two chains named Foo and Bar give
        // "foo,bar"; an empty collection gives an empty filter string.
        val storeFilter = chains.joinToString(",", transform = {
            it.name.lowercase()
        })
        return baseProperties() + mapOf(
            "page_name" to "offer-catalogues-overview",
            "coop.storeFilter" to storeFilter
        )
    }

    /**
     * Member offer toggles are reported with location memberOffer; trackDetailOfferState and
     * trackChainOfferState send the same event from other locations.
     */
    fun trackMemberOfferState(offer: DomainOffer, isAdded: Boolean) {
        trackOfferState(offer, isAdded, "memberOffer")
    }

    /**
     * Local offers go through the item-state helper, which uses a different event and mechanism
     * than DomainOffer toggles.
     */
    fun trackLocalOfferState(offer: LocalOfferItem, isAdded: Boolean) {
        trackOfferItemState(offer.title, offer.chain.lowercaseName(), isAdded, "localOffer")
    }

    /**
     * Selection reuses the activation event and differs from trackOfferActivated only in the item
     * location it sends.
     */
    fun trackPersonalOfferSelected(offer: DomainOffer) {
        trackPersonalOffer(offer, "personalOffer")
    }

    fun trackAppKupSelected(offer: DomainOffer) {
        trackAppKupOffer(offer, "appKup")
    }

    /**
     * localOffersProperties returns an almost identical map, but this method sends it at once with
     * the page name nearby-local-offers.
     */
    fun trackNearbyOffers(storeName: String, storeID: String, retailGroupName: String, offersCount: String) {
        tracker.trackPageWithParams(
            OfferScreenTrackingPages.nearbyLocalOffers,
            baseProperties() + mapOf(
                "coop.storeName" to storeName.lowercase(),
                "coop.storeID" to storeID,
                "coop.chainName" to retailGroupName.lowercase(),
                "coop.offersCount" to offersCount,
                "page_name" to "nearby-local-offers"
            )
        )
    }

    fun trackRetailItemViewed(retailGroupName: String, itemName: String) {
        tracker.trackPageWithParams(
            OfferScreenTrackingPages.nearbyLocalOfferDetails,
            baseProperties() + mapOf(
                "coop.chainName" to retailGroupName.lowercase(),
                "coop.itemName" to itemName.lowercase(),
                "page_name" to "offers-details"
            )
        )
    }

    /**
     * Sends the stampCardActivated event with both names lowercased and no page name.
     */
    fun trackItemSelected(itemName: String, chainName: String) {
        tracker.trackEventWithParams(
            OfferTrackingEvents.stampCardActivated,
            params = baseProperties() + mapOf("coop.itemName" to itemName.lowercase(), "coop.chainName" to chainName.lowercase())
        )
    }

    /**
     * closePage is sent as its decimal string, so 3 becomes "3"; current picks the offer-period
     * label.
     */
    fun trackCatalogueViewed(name: String, current: Boolean, closePage: Int) {
        val catalogueType = if (current) "current offer period" else "next offer period"
        tracker.trackEventWithParams(
            OfferTrackingEvents.offerCatalogueClosed,
            params = baseProperties() + mapOf(
                "page_name" to "offer-catalogue-viewed",
                "coop.catalogueName" to name.lowercase(),
                "coop.catalogueType" to catalogueType,
                "coop.catalogueClosePage" to closePage.toString()
            )
        )
    }

    /**
     * Uses the shared offer properties plus the offer ID; trackOfferShown sends the same map to
     * the app-kup details page.
     */
    fun trackOfferDetailsViewed(offer: DomainOffer) {
        tracker.trackPageWithParams(
            OfferScreenTrackingPages.offersPersonalDetails,
            baseProperties() + offerProperties(offer) + ("coop.offerID" to offer.id)
        )
    }

    /**
     * itemName is reported under coop.bannerName, lowercased.
     */
    fun trackBannerClicked(itemName: String, chainName: String) {
        tracker.trackEventWithParams(
            OfferTrackingEvents.chainBannerTapped,
            params = baseProperties() + mapOf("coop.bannerName" to itemName.lowercase(), "coop.chainName" to chainName.lowercase())
        )
    }

    fun trackOfferShown(offer: DomainOffer) {
        tracker.trackPageWithParams(
            OfferScreenTrackingPages.offersAppKupDetails,
            baseProperties() + offerProperties(offer) + ("coop.offerID" to offer.id)
        )
    }

    /**
     * A null mainPrice leaves both price keys empty, and the label name is always empty for local
     * offers.
     */
    fun trackOfferSummaryViewed(offer: LocalOfferItem) {
        tracker.trackPageWithParams(
            OfferScreenTrackingPages.localOfferDetails,
            baseProperties() + mapOf(
                "coop.chainName" to offer.chain.lowercaseName(),
                "coop.itemName" to offer.title.lowercase(),
                "coop.price" to offer.mainPrice?.toString().orEmpty(),
                "coop.normalPrice" to offer.mainPrice?.toString().orEmpty(),
                "coop.labelName" to "",
                "page_name" to "offers-details"
            )
        )
    }

    /**
     * rank is sent as a string, so 1 becomes "1".
     */
    fun trackChainViewed(chainName: String, rank: Int) {
        tracker.trackPageWithParams(
            OfferScreenTrackingPages.offersChainView,
            baseProperties() + mapOf("coop.chainName" to chainName.lowercase(), "coop.chainRank" to rank.toString(), "page_name" to "offers-chain-view")
        )
    }

    /**
     * Sends the same catalogue name and type keys as trackCatalogueViewed, but as a page view and
     * without a close page.
     */
    fun trackCatalogueOpened(chain: Chain, current: Boolean) {
        val catalogueType = if (current) "current offer period" else "next offer period"
        tracker.trackPageWithParams(
            OfferScreenTrackingPages.catalogueOfferDetails,
            baseProperties() + mapOf(
                "page_name" to "offer-catalogue-viewed",
                "coop.catalogueName" to chain.name.lowercase(),
                "coop.catalogueType" to catalogueType
            )
        )
    }

    fun trackOfferActivated(offer: DomainOffer, type: ActivableOfferType) {
        // Only PERSONAL and CAMPAIGN are tracked; any other type sends nothing.
        when (type) {
            ActivableOfferType.PERSONAL -> trackPersonalOffer(offer, "chain")
            ActivableOfferType.CAMPAIGN -> trackAppKupOffer(offer, "chain")
            else -> {}
        }
    }

    /**
     * Same dispatch as trackOfferActivated, but with the item location detail.
     */
    fun trackOfferDetailOpened(offer: DomainOffer, type: ActivableOfferType) {
        when (type) {
            ActivableOfferType.PERSONAL -> trackPersonalOffer(offer, "detail")
            ActivableOfferType.CAMPAIGN -> trackAppKupOffer(offer, "detail")
            else -> {}
        }
    }

    /**
     * Shared by the member, detail and chain toggles; isAdded sets itemState to added or removed,
     * and a null fullTitle becomes an empty item name.
     */
    private fun trackOfferState(offer: DomainOffer, isAdded: Boolean, itemLocation: String) {
        tracker.trackEventWithParams(
            OfferTrackingEvents.memberOfferTapped,
            params = baseProperties() + mapOf(
                "coop.itemCategory" to "tilbud",
                "coop.itemState" to if (isAdded) "added" else "removed",
                "coop.itemName" to offer.fullTitle?.lowercase().orEmpty(),
                "coop.mechanism" to "memberOffer",
                "coop.chainName" to offer.catalogue.lowercaseName(),
                "coop.itemLocation" to itemLocation
            )
        )
    }

    fun trackDetailOfferState(offer: DomainOffer, isAdded: Boolean) {
        trackOfferState(offer, isAdded, "detail")
    }

    /**
     * Unlike trackOfferDetailsViewed, this adds no offer ID to the map.
     */
    fun trackOfferPropertiesViewed(offer: DomainOffer) {
        tracker.trackPageWithParams(
            OfferScreenTrackingPages.memberOfferDetails,
            baseProperties() + offerProperties(offer)
        )
    }

    fun trackChainOfferState(offer: DomainOffer, isAdded: Boolean) {
        trackOfferState(offer, isAdded, "chain")
    }

    /**
     * This and the detail variant below differ only in the item location they send.
     */
    fun trackChainSummaryState(offer: LocalOfferItem, isAdded: Boolean) {
        trackOfferItemState(offer.title, offer.chain.lowercaseName(), isAdded, "chain")
    }

    fun trackDetailSummaryState(offer: LocalOfferItem, isAdded: Boolean) {
        trackOfferItemState(offer.title, offer.chain.lowercaseName(), isAdded, "detail")
    }

    /**
     * chainName arrives already lowercased from lowercaseName and is lowercased again here, which
     * leaves it unchanged.
     */
    private fun trackOfferItemState(itemName: String, chainName: String, isAdded: Boolean, itemLocation: String) {
        tracker.trackEventWithParams(
            OfferTrackingEvents.localOfferTapped,
            params = baseProperties() + mapOf(
                "coop.itemCategory" to "tilbud",
                "coop.itemState" to if (isAdded) "added" else "removed",
                "coop.itemName" to itemName.lowercase(),
                "coop.mechanism" to "localOffer",
                "coop.chainName" to chainName.lowercase(),
                "coop.itemLocation" to itemLocation
            )
        )
    }

    /**
     * App-kup and personal tracking differ only in event and mechanism; both take the chain from
     * the offer's catalogue.
     */
    private fun trackAppKupOffer(offer: DomainOffer, itemLocation: String) {
        sendOfferEvent(
            event = OfferTrackingEvents.appKupOfferActivated,
            offer = offer,
            chainName = offer.catalogue.lowercaseName(),
            mechanism = "appKup",
            itemLocation = itemLocation
        )
    }

    private fun trackPersonalOffer(offer: DomainOffer, itemLocation: String) {
        sendOfferEvent(
            event = OfferTrackingEvents.personalOfferActivated,
            offer = offer,
            chainName = offer.catalogue.lowercaseName(),
            mechanism = "personalOffer",
            itemLocation = itemLocation
        )
    }

    /**
     * A null fullTitle sends "" as the item name, the same as in the event helpers.
     */
    private fun offerProperties(offer: DomainOffer): Map<String, String> {
        // Shared by the detail page views; the price key carries the discount, and a null
        // originalPrice gives an empty normal price.
        return mapOf(
            "coop.chainName" to offer.catalogue.lowercaseName(),
            "coop.itemName" to offer.fullTitle?.lowercase().orEmpty(),
            "coop.price" to offer.discount.toString(),
            "coop.normalPrice" to offer.originalPrice?.toString().orEmpty(),
            "coop.labelName" to buildString {
                // Labels are appended in this order with no separator, so redeemable and
                // restricted give ØkologiskFairtrade, and no set flags give an empty label.
                if (offer.isRedeemable) append("Økologisk")
                if (offer.isPersonalised) append("Änglamark")
                if (offer.isRestricted) append("Fairtrade")
            },
            "page_name" to "offers-details"
        )
    }

    /**
     * Common sender for app-kup and personal activations; unlike the tap helpers, it sends no
     * itemState.
     */
    private fun sendOfferEvent(
        event: TrackingEvent,
        offer: DomainOffer,
        chainName: String,
        mechanism: String,
        itemLocation: String
    ) {
        tracker.trackEventWithParams(
            event,
            params = baseProperties() + mapOf(
                "coop.itemCategory" to "tilbud",
                "coop.itemName" to offer.fullTitle?.lowercase().orEmpty(),
                "coop.mechanism" to mechanism,
                "coop.chainName" to chainName.lowercase(),
                "coop.itemLocation" to itemLocation
            )
        )
    }

    /**
     * Returns a fresh map on each call that holds only the feature-variant segment, so each
     * tracking call starts from the same single key.
     */
    private fun baseProperties(): MutableMap<String, String> {
        return mutableMapOf("coop.featureVariantSegment" to featureVariant)
    }
}

/**
 * The chain's name in lower case; empty without a chain.
 */
private fun Chain?.lowercaseName(): String = this?.name?.lowercase().orEmpty()
