/*
 * Picks a tracking event for an opened printed catalogue from its type and week, and sends it with
 * the lowercased retail group tracking name.
 */
package dk.meldenia.coopplus.offers

import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogType
import dk.meldenia.coopplus.offers.domain.models.PrintedOfferCatalogWithImage
import dk.meldenia.coopplus.stores.factory.Chain

fun TrackingManager.trackPrintedOfferClick(offer: PrintedOfferCatalogWithImage) {
    // Any offer that is neither a leaflet nor a current-week EPAPER, including other types, falls
    // to the next-week Shopgun event.
    val event = when {
        offer.type == PrintedOfferCatalogType.LEAFLET && offer.isCurrentWeek -> OfferTrackingEvents.thisWeekPaperOfferOpened
        offer.type == PrintedOfferCatalogType.LEAFLET -> OfferTrackingEvents.nextWeekPaperOfferOpened
        offer.type == PrintedOfferCatalogType.EPAPER && offer.isCurrentWeek -> OfferTrackingEvents.thisWeekShopgunOfferOpened
        else -> OfferTrackingEvents.nextWeekShopgunOfferOpened
    }
    trackEventWithParams(
        event,
        mapOf(
            "coop.chainName" to offer.offerCatalogue.retailGroup.trackingName.lowercase()
        )
    )
}

/**
 * A null chain or name gives an empty string.
 */
val Chain?.lowerChainName: String
    get() = this?.name?.lowercase() ?: ""
