/*
 * Turns a fetched app campaign into its domain item, copying the URLs and parsing the two colors.
 */
package dk.meldenia.coopplus.offers.data.mappers

import dk.meldenia.coopplus.core.utils.extensions.toColorOrNull
import dk.meldenia.coopplus.core.utils.extensions.withAlpha
import dk.meldenia.coopplus.offers.data.model.AppKupCampaign
import dk.meldenia.coopplus.offers.domain.models.AppKupCampaignItem

/**
 * Name, startDate, endDate and fallbackText must be non-null or !! throws; an absent or unparsed
 * color stays null, and opacity is applied only to a parsed overlay color.
 */
fun AppKupCampaign.toAppKupCampaignItem() =
    AppKupCampaignItem(
        name = name!!,
        startDate = startDate!!,
        endDate = endDate!!,
        showDates = showDates,
        fallbackText = fallbackText!!,
        blobBackgroundUrl = blobBackgroundUrl,
        listBackgroundUrl = listBackgroundUrl,
        detailBackgroundUrl = detailBackgroundUrl,
        listDecorationUrl = listDecorationUrl,
        blobColor = _blobColor?.toColorOrNull(),
        overlayColor = _overlayColor
            ?.toColorOrNull()
            ?.withAlpha(_overlayOpacity)
    )
