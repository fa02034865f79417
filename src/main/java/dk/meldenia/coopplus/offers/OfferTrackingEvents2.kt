package dk.meldenia.coopplus.offers

import dk.meldenia.coopplus.core.tracking.TrackingPage

/**
 * Tracking pages for the offer screens. Each id is the value reported to tracking, so changing one
 * changes what gets reported for that screen.
 */
object OfferTrackingEvents2 {
    val simplePaperOffersList =
        TrackingPage(
            id = "simple-paper-offers-list",
            primaryName = "Simple paper offers list"
        )
    val offersChainView =
        TrackingPage(
            id = "offers-chain-view",
            primaryName = "Offers: Chain View"
        )
    val offersPersonal =
        TrackingPage(
            id = "offers-personal",
            primaryName = "Offers: Personal Offers",
            viewPagerSiblings = { listOf(offersAppKup, memberOffers, localOffers) }
        )
    val offersPersonalDetails =
        TrackingPage(
            id = "offers-personal-details",
            primaryName = "Offers: Personal Offer Details"
        )
    val offersAppKup =
        TrackingPage(
            id = "offers-app-kup",
            primaryName = "Offers: AppKup Offers",
            viewPagerSiblings = { listOf(offersPersonal, memberOffers, localOffers, catalogueOffers) }
        )
    val offersAppKupDetails =
        TrackingPage(
            id = "offers-app-kup-details",
            primaryName = "Offers: AppKup Details"
        )
    val memberOffers =
        TrackingPage(
            id = "member-offers",
            primaryName = "Offers: Member Offers",
            viewPagerSiblings = { listOf(offersPersonal, offersAppKup, localOffers, catalogueOffers) }
        )
    val memberOfferDetails =
        TrackingPage(
            id = "member-offer-details",
            primaryName = "Offers: Member Offers Details"
        )
    val localOffers =
        TrackingPage(
            id = "local-offers",
            primaryName = "Offers: Local Offers",
            viewPagerSiblings = { listOf(offersPersonal, memberOffers, offersAppKup, catalogueOffers) }
        )
    val localOfferDetails =
        TrackingPage(
            id = "local-offer-details",
            primaryName = "Offers: Local Offers Details"
        )
    val nearbyLocalOffers =
        TrackingPage(
            id = "nearby-local-offers",
            primaryName = "Offers: Nearby Local Offers"
        )
    val nearbyLocalOfferDetails =
        TrackingPage(
            id = "nearby-local-offer-details",
            primaryName = "Offers: Nearby Local Offers Details"
        )
    val catalogueOffers =
        TrackingPage(
            id = "catalogues-offers",
            primaryName = "Offers: Offer Catalogues Overview",
            viewPagerSiblings = { listOf(offersPersonal, memberOffers, offersAppKup, localOffers) }
        )
    /**
     * Detail and drawer pages declare no siblings.
     */
    val catalogueOfferDetails =
        TrackingPage(
            id = "catalogues-offer-details",
            primaryName = "Offers: Offer Catalogue Viewed"
        )
    val activatedOffersDrawer =
        TrackingPage(
            id = "activated-offers-drawed",
            primaryName = "Offers: Activated Offers Drawer"
        )
}
