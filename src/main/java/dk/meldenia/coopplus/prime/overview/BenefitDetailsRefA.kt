/*
 * Function object that passes each benefit it receives to the view model's showBenefitDetails.
 */
package dk.meldenia.coopplus.prime.overview

import dk.meldenia.coopplus.prime.data.PrimeBenefit

class BenefitDetailsRefA(private val model: PrimeAccountViewModel) : ((PrimeBenefit) -> Unit) {
    override fun invoke(benefit: PrimeBenefit) {
        model.showBenefitDetails(benefit)
    }
}
