package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.store.OfferCatalogue
import org.threeten.bp.d

/**
 * All four date fields are private yet still compared by the generated equals and hashCode.
 */
data class LeafletOfferPublication internal constructor(
    override val offerCatalogue: OfferCatalogue,
    val name: String,
    val label: String,
    private val leafletUrl: String,
    val imageUrl: String,
    private val type: String,
    private val publicationStart: d,
    private val publicationEnd: d,
    private val validationStart: d,
    private val validationEnd: d,
    val isCurrentWeek: Boolean
) : CatalogueProvider
