/*
 * Gson wrapper whose one nullable field holds the "Campaign" JSON object.
 */
package dk.meldenia.coopplus.offers.data.model

import com.google.gson.annotations.SerializedName

data class AppKup(
    @SerializedName("Campaign") var campaign: AppKupCampaign?,
)
