/*
 * Wraps one NewLocalOffers value; with no SerializedName, Gson reads it from the key "offer".
 */
package dk.meldenia.coopplus.offers.data.model

import androidx.annotation.Keep

@Keep
data class AvailableNewLocalOffer(
    val offer: NewLocalOffers
)
