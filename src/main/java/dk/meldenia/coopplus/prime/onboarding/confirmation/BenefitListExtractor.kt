/*
 * Maps an extra package category to its benefit list, passed as a function value when the
 * presenter flattens categories.
 */
package dk.meldenia.coopplus.prime.onboarding.confirmation

import dk.meldenia.coopplus.prime.data.PrimeBenefit
import dk.meldenia.coopplus.prime.data.PrimeExtraCategory

internal object BenefitListExtractor : (PrimeExtraCategory) -> List<PrimeBenefit> {
    override fun invoke(category: PrimeExtraCategory): List<PrimeBenefit> {
        return category.benefits
    }
}
