/*
 * An e-paper publication record that supplies its catalogue through CatalogueProvider. The run
 * period, counts, ern and branding are private, while id, label, the current-week flag and the
 * optional images are public.
 */
package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.core.store.OfferCatalogue
import org.threeten.bp.Instant

data class EpaperOfferPublication internal constructor(
    override val catalogue: OfferCatalogue,
    val id: String,
    private val ern: String,
    val label: String,
    private val branding: EpaperOfferBranding,
    private val pageCount: Int,
    private val offerCount: Int,
    private val runFrom: Instant,
    private val runTill: Instant,
    val isCurrentWeek: Boolean,
    val images: EpaperOfferImages?
) : CatalogueProvider
