/*
 * Bundles a campaign with its optional category so they can travel together as one Parcelable
 * argument.
 */
package dk.meldenia.coopplus.coopfood.products.inspiration

import android.os.Parcelable
import androidx.annotation.Keep
import dk.meldenia.coopplus.coopfood.data.search.Campaign
import dk.meldenia.coopplus.coopfood.data.search.CampaignCategory
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CampaignWithCategory(
        val campaign: Campaign,
        val campaignCategory: CampaignCategory?
) : Parcelable
