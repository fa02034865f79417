/*
 * Maps e-paper publications, with their branding and images, into domain models and adds a
 * localized week label. The isAvailable flag drives both the label and isCurrentWeek, so the two
 * always agree.
 */
package dk.meldenia.coopplus.offers.data.mappers

import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.offers.data.R
import dk.meldenia.coopplus.offers.data.model.EpaperBranding
import dk.meldenia.coopplus.offers.data.model.Images
import dk.meldenia.coopplus.offers.data.model.EpaperPublication
import dk.meldenia.coopplus.offers.domain.models.EpaperOfferBranding
import dk.meldenia.coopplus.offers.domain.models.EpaperOfferImages
import dk.meldenia.coopplus.offers.domain.models.EpaperOfferPublication

/**
 * The label comes from the navigator's getString, so the CoreComponent must be set up before
 * any publication is mapped.
 */
private fun Boolean.toPrintedWeekLabel(): String {
    // True selects the current-week string and false the next-week string.
    return if (this) {
        CoreComponent.getComponent().navigator.getString(R.string.offers_printed_current_week)
    } else {
        CoreComponent.getComponent().navigator.getString(R.string.offers_printed_next_week)
    }
}

fun EpaperBranding.toEpaperOfferBranding() =
    EpaperOfferBranding(
        name = name,
        website = website
    )

fun Images.toEpaperOfferImages() =
    EpaperOfferImages(
        view = view,
        zoom = zoom,
        thumb = thumb
    )

/**
 * An available publication becomes the current week with the matching label, and an unavailable
 * one becomes next week. Branding is always mapped, while null images stay null.
 */
fun EpaperPublication.toEpaperOfferPublication() =
    EpaperOfferPublication(
        catalogue = catalogue,
        id = id,
        ern = ern,
        label = isAvailable.toPrintedWeekLabel(),
        branding = branding.toEpaperOfferBranding(),
        pageCount = pageCount,
        offerCount = offerCount,
        runFrom = runFrom,
        runTill = runTill,
        isCurrentWeek = isAvailable,
        images = images?.toEpaperOfferImages(),
    )

/**
 * Keeps the input order, with one item per publication.
 */
fun List<EpaperPublication>.toEpaperOfferPublications() =
    map { it.toEpaperOfferPublication() }
