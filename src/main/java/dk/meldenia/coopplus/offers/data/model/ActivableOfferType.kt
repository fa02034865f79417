/*
 * Pairs each activable offer kind's request parameter with its OfferType.
 */
package dk.meldenia.coopplus.offers.data.model

enum class ActivableOfferType(val param: String, val offerType: OfferType) {
    PERSONAL("personaloffer", OfferType.PERSONAL),
    CAMPAIGN("appkupoffer", OfferType.CAMPAIGN)
}
