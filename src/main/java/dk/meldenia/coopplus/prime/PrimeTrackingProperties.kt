/*
 * Supplies extra tracking parameters derived from cached PrimeRepository data: a food-account type
 * value and, when cached, a benefits string. A new map is built on every read of extraParams, so
 * the values always reflect the repository's current cache.
 */
package dk.meldenia.coopplus.prime

import dk.meldenia.coopplus.core.tracking.ExtraParamsProvider
import dk.meldenia.coopplus.prime.data.PrimeRepository

class PrimeTrackingProperties(
        private val primeRepository: PrimeRepository
) : ExtraParamsProvider {

    /**
     * Worked values: with hasPrime2 true and a cached amount of 250, the result is "250". A
     * negative amount gives "true", and without Prime2 the result is "none".
     */
    private fun getFoodAccountType(): String = if (primeRepository.hasPrime2()) {
        val foodAccountOrNull = primeRepository.getCachedAmount()
        if (foodAccountOrNull >= 0) {
            foodAccountOrNull.toInt().toString()
        } else {
            "true"
        }
    } else {
        "none"
    }

    override val extraParams: Map<String, String> get() {
        val params = mutableMapOf<String, String>()
        params["coop.foodAccountType"] = getFoodAccountType()
        // The benefits key is added only when the cached value is non-null, so the map has either
        // one or two entries.
        primeRepository.getCachedBenefits()?.let { params["coop.foodAccountBenefits"] = it }
        return params
    }
}
