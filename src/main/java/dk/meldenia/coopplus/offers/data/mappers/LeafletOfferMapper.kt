/*
 * Builds leaflet publications from weekly leaflet offers, each carrying its catalogue, a localized
 * label and a current-week flag. The list mapper splits every weekly entry into its current and
 * next paper and returns all current-week papers before any next-week ones.
 */
package dk.meldenia.coopplus.offers.data.mappers

import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.offers.data.model.LeafletOffer
import dk.meldenia.coopplus.offers.data.model.WeeklyLeafletOffer
import dk.meldenia.coopplus.offers.domain.models.LeafletOfferPublication

/**
 * The label resolves catalogue.title through the navigator, and the image URL appends the query
 * path directly to leafletUrl with no separator added.
 */
fun LeafletOffer.toLeafletOfferPublication(
    catalogue: OfferCatalogue,
    isCurrentWeek: Boolean,
) = LeafletOfferPublication(
    catalogue = catalogue,
    name = name,
    label = CoreComponent.getComponent().navigator.getString(catalogue.title),
    leafletUrl = leafletUrl,
    imageUrl = leafletUrl + "Image.ashx?ImageType=Normal",
    type = type,
    publicationStart = publicationStart,
    publicationEnd = publicationEnd,
    validationStart = validationStart,
    validationEnd = validationEnd,
    isCurrentWeek = isCurrentWeek,
)

fun List<WeeklyLeafletOffer>.toLeafletOfferPublications(): List<LeafletOfferPublication> {
    val currentWeekPapers = mutableListOf<LeafletOfferPublication>()
    val nextWeekPapers = mutableListOf<LeafletOfferPublication>()

    forEach { weeklyOffers ->
        weeklyOffers.currentWeekPaper?.let { paper ->
            currentWeekPapers.add(
                paper.toLeafletOfferPublication(
                    catalogue = weeklyOffers.catalogue,
                    isCurrentWeek = true
                )
            )
        }

        weeklyOffers.nextWeekPaper?.let { paper ->
            nextWeekPapers.add(
                paper.toLeafletOfferPublication(
                    catalogue = weeklyOffers.catalogue,
                    isCurrentWeek = false
                )
            )
        }
    }

    // Missing papers are skipped; for example, A(current, next) and B(current) give A-current,
    // B-current, A-next, each group in input order.
    return currentWeekPapers + nextWeekPapers
}
