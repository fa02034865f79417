/*
 * Groups a nullable campaign with a list of activable offers.
 */
package dk.meldenia.coopplus.offers.domain.models

data class AppKupCampaignWithOffers internal constructor(
    val campaign: AppKupCampaignItem?,
    val offers: List<ActivableOfferItem>
)
