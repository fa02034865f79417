/*
 * Holds the named tracking events for the offers screens, one TrackingEvent per user action such
 * as activating, opening or tapping an offer or catalogue. Each event is a singleton value on this
 * object, so the same instance is reused wherever it is logged.
 */
package dk.meldenia.coopplus.offers

import dk.meldenia.coopplus.core.tracking.TrackingEvent

object OfferTrackingEvents {
    val appKupOfferActivated = TrackingEvent("Offers: AppKup offer activated")
    val chainBannerTapped = TrackingEvent("Offers: Chain banner tapped")
    /**
     * Event names are passed to TrackingEvent exactly as written, in two styles: readable labels
     * and hyphenated keys. Changing any string changes the name that gets reported.
     */
    val thisWeekShopgunOfferOpened = TrackingEvent("this-week-shopgun-offer-opened")
    val thisWeekPaperOfferOpened = TrackingEvent("this-week-paper-offer-opened")
    val shopgunOffer = TrackingEvent("shopgunOffer")
    val memberOfferTapped = TrackingEvent("Offers: Member offer tapped")
    val localOfferTapped = TrackingEvent("Offers: Local offer tapped")
    val localOfferClicked = TrackingEvent("local-offer-clicked")
    val nextWeekShopgunOfferOpened = TrackingEvent("next-week-shopgun-offer-opened")
    val nextWeekPaperOfferOpened = TrackingEvent("next-week-paper-offer-opened")
    val offerCatalogueClosed = TrackingEvent("Offers: Offer catalogue closed")
    val personalOfferActivated = TrackingEvent("Offers: Personal offer activated")
    val stampCardActivated = TrackingEvent("Offers: Stamp card activated")
}
