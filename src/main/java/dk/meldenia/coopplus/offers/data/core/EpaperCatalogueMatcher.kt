/*
 * Picks, from stored e-paper publications, the current-week domain publication whose catalogue
 * matches a given OfferCatalogue, and returns it as an Optional.
 */
package dk.meldenia.coopplus.offers.data.core

import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.optional.Optionals
import dk.meldenia.coopplus.core.store.OfferCatalogue
import dk.meldenia.coopplus.offers.data.mappers.toEpaperOfferPublications
import dk.meldenia.coopplus.offers.data.model.EpaperPublication
import dk.meldenia.coopplus.offers.domain.models.EpaperOfferPublication
import io.reactivex.functions.Function

internal class EpaperCatalogueMatcher(private val catalogue: OfferCatalogue) : Function<List<EpaperPublication>, Optional<EpaperOfferPublication>> {
    override fun apply(content: List<EpaperPublication>): Optional<EpaperOfferPublication> {
        // Every publication is mapped before the search, and find keeps only the first match in
        // list order; names compare ignoring case, and when nothing matches, null is handed to
        // Optionals.fromNullable.
        return content.toEpaperOfferPublications().find {
            it.catalogue.name.equals(catalogue.name, ignoreCase = true) && it.isCurrentWeek
        }.let(Optionals::fromNullable)
    }
}
