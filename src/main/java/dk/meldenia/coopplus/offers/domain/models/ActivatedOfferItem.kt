/*
 * Records how many uses an activated offer allows and has left.
 */
package dk.meldenia.coopplus.offers.domain.models

data class ActivatedOfferItem(
    val id: String,
    val usagesMax: Long,
    val usagesRemaining: Long
)
