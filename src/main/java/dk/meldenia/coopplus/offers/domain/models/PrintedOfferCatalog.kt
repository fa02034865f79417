/*
 * Sorts printed catalogues current-week first, marks which ones are selected, and maps e-paper and
 * leaflet publications into one display type.
 */
package dk.meldenia.coopplus.offers.domain.models

fun List<PrintedOfferCatalogWithImage>.sortedAndLabeled() : List<PrintedOfferCatalogWithImage> {
    // The branch follows the first element's type only, and an empty list comes back unchanged.
    // The selected flags are set on the shared elements, so the caller's list sees them too.
    return if(isEmpty()) this else if (first().type == PrintedOfferCatalogType.EPAPER) {
        // Only the first current-week and the first other e-paper are selected
        sortedWith(PrintedOfferCatalogWithImage.comparator).also { list ->
            list.firstOrNull { it.isCurrentWeek }?.let { it.selected = true }
            list.firstOrNull { !it.isCurrentWeek }?.let { it.selected = true }
        }
    } else {
        // For leaflets, every element is selected.
        asSequence()
            .sortedWith(PrintedOfferCatalogWithImage.comparator)
            .onEach { it.selected = true }
            .toList()
    }
}

fun EpaperOfferPublication.toOfferCatalogWithImage() =
    PrintedOfferCatalogWithImage(catalogue, id, label, images!!.view, isCurrentWeek, PrintedOfferCatalogType.EPAPER)

fun LeafletOfferPublication.toOfferCatalogWithImage() =
    PrintedOfferCatalogWithImage(catalogue, name, label, imageUrl, isCurrentWeek, PrintedOfferCatalogType.LEAFLET)
