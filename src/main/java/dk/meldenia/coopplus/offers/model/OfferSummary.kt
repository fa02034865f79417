/*
 * Headline, subheading and premium and sponsored flags that every offer state exposes.
 */
package dk.meldenia.coopplus.offers.model

interface OfferSummary {
    val headline: String?
    val subheading: String?
    val isPremium: Boolean
    val isSponsored: Boolean
}
