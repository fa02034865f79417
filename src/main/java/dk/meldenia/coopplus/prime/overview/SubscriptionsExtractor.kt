/*
 * Function value that returns a category's benefit list itself, without copying or filtering.
 */
package dk.meldenia.coopplus.prime.overview

import dk.meldenia.coopplus.prime.data.PrimeBenefit
import dk.meldenia.coopplus.prime.data.PrimeExtraCategory

val SubscriptionsExtractor: (PrimeExtraCategory) -> List<PrimeBenefit> = { it.benefits }
