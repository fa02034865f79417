/*
 * Holds what an app kup blob shows: a name, formatted dates, a colour and an optional image.
 * fromCampaign builds it from a campaign item.
 */
package dk.meldenia.coopplus.home.feed

import android.graphics.Bitmap
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem

data class AppKupBlobData(
    val name: String?,
    val formattedDate: String?,
    val blobColor: Int,
    val image: Bitmap?,
) {
    companion object {
        fun fromCampaign(
            appKupCampaign: AppKupCampaignItem,
            bitmap: Bitmap?,
            defaultBlobColor: Int,
        ): AppKupBlobData {
            // The campaign's own colour is used first, and defaultBlobColor applies only when that
            // is null.
            return AppKupBlobData(
                name = appKupCampaign.name,
                formattedDate = appKupCampaign.formatDates(),
                blobColor = appKupCampaign.blobColor ?: defaultBlobColor,
                image = bitmap,
            )
        }
    }
}
