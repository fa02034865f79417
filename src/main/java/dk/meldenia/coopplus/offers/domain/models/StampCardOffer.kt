/*
 * Holds one stamp card offer as immutable values. As a data class, its equality, hashing and copy
 * cover every constructor field, including both chain lists.
 */
package dk.meldenia.coopplus.offers.domain.models

import dk.meldenia.coopplus.stores.factory.Chain
import org.threeten.bp.LocalDateTime

data class StampCardOffer(
    val id: String,
    val name: String,
    val details: String,
    val image: String,
    val termsAndConditions: String,
    val isActive: Boolean,
    val collectedStamps: Int,
    val requiredStamps: Int,
    val cardActivatedCount: Int,
    val cardActivationLimit: Int,
    val chainIds: List<String>,
    val chains: List<Chain>,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime
)
