/*
 * Predicate that keeps benefits whose id is in ids; an empty list matches none.
 */
package dk.meldenia.coopplus.prime.overview

import dk.meldenia.coopplus.prime.data.PrimeBenefit

class ContainsBenefitFilter(val ids: List<String>) : ((PrimeBenefit) -> Boolean) {
    override fun invoke(benefit: PrimeBenefit) = ids.contains(benefit.id)
}
