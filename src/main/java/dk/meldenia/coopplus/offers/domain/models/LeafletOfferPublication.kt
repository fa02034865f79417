/*
 * A leaflet publication record that meets CatalogueProvider with its catalogue. Name, label, image
 * URL and the current-week flag are public, while the leaflet URL, type, and the publication and
 * validation periods stay private.
 */
package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.store.OfferCatalogue
import org.threeten.bp.Instant

data class LeafletOfferPublication internal constructor(
    override val catalogue: OfferCatalogue,
    val name: String,
    val label: String,
    private val leafletUrl: String,
    val imageUrl: String,
    private val type: String,
    private val publicationStart: Instant,
    private val publicationEnd: Instant,
    private val validationStart: Instant,
    private val validationEnd: Instant,
    val isCurrentWeek: Boolean
) : CatalogueProvider
