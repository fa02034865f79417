package dk.meldenia.coopplus.offers.data.mappers

import dk.meldenia.coopplus.core.utils.extensions.ColorUtils.toColorOrNull
import dk.meldenia.coopplus.core.utils.extensions.ColorUtils.withAlpha
import dk.meldenia.coopplus.offers.data.model.AppKupCampaign
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem

/**
 * A null colour string gives a null colour. overlayOpacity is applied only to a colour that
 * toColorOrNull returned, so a missing overlay colour also drops the opacity.
 */
fun AppKupCampaign.toAppKupCampaignItem() =
    AppKupCampaignItem(
        campaignName = campaignName,
        startDate = startDate,
        endDate = endDate,
        showDates = showDates,
        fallbackText = fallbackText,
        blobBackgroundUrl = blobBackgroundUrl,
        listBackgroundUrl = listBackgroundUrl,
        detailBackgroundUrl = detailBackgroundUrl,
        listDecorationUrl = listDecorationUrl,
        blobColor = blobColor?.toColorOrNull(),
        overlayColor = overlayColor
            ?.toColorOrNull()
            ?.withAlpha(overlayOpacity)
    )
