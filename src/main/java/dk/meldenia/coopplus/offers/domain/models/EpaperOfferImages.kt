/*
 * Three image strings; only view can be read from outside.
 */
package dk.meldenia.coopplus.offers.domain.models

data class EpaperOfferImages internal constructor(
    val view: String,
    private val zoom: String,
    private val thumb: String
)
