/*
 * Pairs each activable offer kind with a string parameter and its OfferType.
 */
package dk.meldenia.coopplus.offer.data.model

enum class ActivableOfferType(val param: String, val offerType: OfferType) {
    PERSONAL("personaloffer", OfferType.PERSONAL),
    CAMPAIGN("appkupoffer", OfferType.CAMPAIGN)
}
