/*
 * A private branding name and website pair, held by EpaperOfferPublication.
 */
package dk.meldenia.coopplus.offers.domain.models

data class EpaperOfferBranding internal constructor(
    private val name: String,
    private val website: String
)
