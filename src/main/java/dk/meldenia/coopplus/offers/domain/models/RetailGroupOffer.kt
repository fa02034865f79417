package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.store.RetailGroup

/**
 * Uses the same rule as DomainOffer.isVisibleFor, applied to the catalogue's retail group.
 */
fun CatalogueProvider.isRetailGroupOfferEnabled(
    availableRetailGroups: Set<RetailGroup>,
    filteredRetailGroups: Set<RetailGroup>
) = catalogue.retailGroup in availableRetailGroups && catalogue.retailGroup !in filteredRetailGroups
