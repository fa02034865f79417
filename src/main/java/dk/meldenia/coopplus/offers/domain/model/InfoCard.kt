/*
 * Holds one info card: raw offer-type titles and chain ids, plus the offerTypes and chains that
 * InfoCardsProvider resolves from them, with priority as the only required field.
 */
package dk.meldenia.coopplus.offers.domain.model

import dk.meldenia.coopplus.offers.domain.models.OfferItemType
import dk.meldenia.coopplus.stores.factory.Chain
import org.threeten.bp.LocalDate

data class InfoCard(
    val offerTypes: List<OfferItemType> = emptyList(),
    val offerTypeStrings: List<String> = emptyList(),
    val chains: List<Chain> = emptyList(),
    val chainIds: List<String> = emptyList(),
    val priority: Int,
    val header: String? = null,
    val body: String? = null,
    val imageUrl: String? = null,
    val ctaText: String? = null,
    val ctaUrl: String? = null,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null
)
