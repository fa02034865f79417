/*
 * Holds a chosen amount with benefits, filtered to those allowed at that amount.
 */
package dk.meldenia.coopplus.prime.data

data class SelectedSubscriptionStep(
    val amount: Float = -1.0f,
    val benefits: List<PrimeBenefit> = emptyList()
) {
    companion object {
        /**
         * EMPTY has amount -1.0f and no benefits, so its availableBenefits is empty.
         */
        val EMPTY = SelectedSubscriptionStep()
    }

    val availableBenefits: List<PrimeBenefit>
        get() = benefits.filter {
            it.isAmountAllowed(amount)
        }
}
