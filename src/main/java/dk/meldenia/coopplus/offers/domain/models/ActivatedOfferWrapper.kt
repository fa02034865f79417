/*
 * Pairs an activated offer's usage counts with its offer details, which may be null.
 */
package dk.meldenia.coopplus.offers.domain.models

data class ActivatedOfferWrapper(val offer: ActivableOfferItem?, val activatedOfferItem: ActivatedOfferItem)
