/*
 * Gson model of a subscription's current amount, next processing amount and date, and benefits.
 * Its derived views pick the amount to show and select benefits by processing action.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName

data class PrimeSubscription(
    @SerializedName("nextProcessingAmount") val nextProcessingAmount: Float?,
    @SerializedName("nextProcessingDate") val nextProcessingDate: org.threeten.bp.Instant?,
    @SerializedName("amount") val amount: Float,
    @SerializedName("error") val error: String?,
    @SerializedName(value = "nextPeriodBenefits", alternate = ["benefits"])
    val benefits: List<PrimeSelectedBenefit>?
) {
    /**
     * Sets benefits to an empty list rather than null.
     */
    constructor(
        nextProcessingAmount: Float?,
        nextProcessingDate: org.threeten.bp.Instant?,
        amount: Float,
        error: String?
    ) : this(nextProcessingAmount, nextProcessingDate, amount, error, emptyList())

    val keepOrRemoveBenefits: List<PrimeSelectedBenefit> get() {
        // Null benefits give an empty list here.
        return benefits?.filter {
            it.processingAction == ProcessingAction.KEEP ||
                it.processingAction == ProcessingAction.REMOVE
        } ?: emptyList()
    }

    /**
     * Example: nextProcessingAmount null with amount 99f gives 99f; 79f with 99f gives 79f.
     */
    val effectiveAmount: Float get() {
        // Prefer nextProcessingAmount if present, fallback to amount
        return nextProcessingAmount ?: amount
    }

    val keepOrAddBenefits: List<PrimeSelectedBenefit>?
        get() = benefits?.filter {
            it.processingAction == ProcessingAction.KEEP ||
                    it.processingAction == ProcessingAction.ADD
        }

}
