/*
 * Gives implementers one catalogue, whose retailGroup isRetailGroupOfferEnabled checks.
 */
package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.store.OfferCatalogue

interface CatalogueProvider {
    val catalogue: OfferCatalogue
}
