/*
 * Immutable banner model in which every field has a default, so Banner() is valid. chains starts
 * empty until CopyWithChains fills it from chainIds.
 */
package dk.meldenia.coopplus.offers.domain.banner

import dk.meldenia.coopplus.stores.factory.Chain

data class Banner(
    val chains: List<Chain> = emptyList(),
    val chainIds: List<String> = emptyList(),
    val imageUrl: String? = null,
    val ctaUrl: String? = null,
    val name: String? = null
)
