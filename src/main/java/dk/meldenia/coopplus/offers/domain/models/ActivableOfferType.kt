/*
 * Names the two kinds of activable offer: personal and campaign.
 */
package dk.meldenia.coopplus.offers.domain.models

import androidx.annotation.Keep

@Keep
enum class ActivableOfferType {
    PERSONAL,
    CAMPAIGN
}
