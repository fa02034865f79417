/*
 * Tracking pages for the offer screens, each an id and title passed to TrackingPage. Five tab
 * pages (personal, AppKup, member, local and catalogue) each list the other four as view pager
 * siblings. Those lists are lambdas, so the references are resolved only when called, after the
 * whole object is initialized. Detail, nearby and drawer pages pass no siblings.
 */
package dk.meldenia.coopplus.offers

import dk.meldenia.coopplus.core.tracking.TrackingPage

/**
 * Tracking pages for the offer screens. Each id is the value reported to tracking, so changing one
 * changes what gets reported for that screen.
 */
object OfferScreenTrackingPages {
    /**
     * Takes the default siblings, like the other pages below that pass no list.
     */
    val simplePaperOffersList =
        TrackingPage(
            id = "simple-paper-offers-list",
            title = "Simple paper offers list"
        )
    val offersChainView =
        TrackingPage(
            id = "offers-chain-view",
            title = "Offers: Chain View"
        )
    /**
     * The explicit type is needed because this initializer refers, through its lambda, to pages
     * that refer back to it. The lambda also avoids reading offersAppKup and the later pages
     * before they are set, when they would still be null.
     */
    val offersPersonal: TrackingPage =
        TrackingPage(
            id = "offers-personal",
            title = "Offers: Personal Offers",
            viewPagerSiblings = { listOf(offersAppKup, memberOffers, localOffers, catalogueOffers) }
        )
    val offersPersonalDetails =
        TrackingPage(
            id = "offers-personal-details",
            title = "Offers: Personal Offer Details"
        )
    /**
     * Lists the other four tabs, with personal in the place this page holds in the personal list.
     */
    val offersAppKup: TrackingPage =
        TrackingPage(
            id = "offers-app-kup",
            title = "Offers: AppKup Offers",
            viewPagerSiblings = { listOf(offersPersonal, memberOffers, localOffers, catalogueOffers) }
        )
    val offersAppKupDetails =
        TrackingPage(
            id = "offers-app-kup-details",
            title = "Offers: AppKup Details"
        )
    /**
     * Member's siblings keep AppKup ahead of local, unlike the local and catalogue lists.
     */
    val memberOffers: TrackingPage =
        TrackingPage(
            id = "member-offers",
            title = "Offers: Member Offers",
            viewPagerSiblings = { listOf(offersPersonal, offersAppKup, localOffers, catalogueOffers) }
        )
    val memberOfferDetails =
        TrackingPage(
            id = "member-offer-details",
            title = "Offers: Member Offers Details"
        )
    /**
     * Explicitly typed for the same mutual reference with the other tab pages.
     */
    val localOffers: TrackingPage =
        TrackingPage(
            id = "local-offers",
            title = "Offers: Local Offers",
            viewPagerSiblings = { listOf(offersPersonal, memberOffers, offersAppKup, catalogueOffers) }
        )
    val localOfferDetails =
        TrackingPage(
            id = "local-offer-details",
            title = "Offers: Local Offers Details"
        )
    /**
     * Nearby pages take part in no sibling list, so they need no explicit type.
     */
    val nearbyLocalOffers =
        TrackingPage(
            id = "nearby-local-offers",
            title = "Offers: Nearby Local Offers"
        )
    val nearbyLocalOfferDetails =
        TrackingPage(
            id = "nearby-local-offer-details",
            title = "Offers: Nearby Local Offers Details"
        )
    /**
     * Last tab declared; its list leaves out itself and names the four earlier tab pages.
     */
    val catalogueOffers: TrackingPage =
        TrackingPage(
            id = "catalogues-offers",
            title = "Offers: Offer Catalogues Overview",
            viewPagerSiblings = { listOf(offersPersonal, memberOffers, offersAppKup, localOffers) }
        )
    /**
     * Detail and drawer pages declare no siblings.
     */
    val catalogueOfferDetails =
        TrackingPage(
            id = "catalogues-offer-details",
            title = "Offers: Offer Catalogue Viewed"
        )
    /**
     * Its id is the value reported to tracking.
     */
    val activatedOffersDrawer =
        TrackingPage(
            id = "activated-offers-drawed",
            title = "Offers: Activated Offers Drawer"
        )
}
