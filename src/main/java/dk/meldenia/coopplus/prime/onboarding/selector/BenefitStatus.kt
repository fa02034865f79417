/*
 * Lists every status a benefit row can show, and BenefitItem maps each case to a text and a
 * colour.
 */
package dk.meldenia.coopplus.prime.onboarding.selector

sealed class BenefitStatus {
    object NoStatus : BenefitStatus()

    object SelectedStatus : BenefitStatus()

    object IncludedStatus : BenefitStatus()

    /**
     * Benefit is active
     */
    object ActiveStatus : BenefitStatus()

    /**
     * Dated cases are data classes, so two of them are equal only with the same date, which
     * matters when BenefitItem compares rows.
     */
    data class ActiveFrom(
        val date: org.threeten.bp.Instant
    ) : BenefitStatus()

    data class DeactivatedFrom(
        val date: org.threeten.bp.Instant
    ) : BenefitStatus()

    data class ExpiredFrom(
        val date: org.threeten.bp.Instant
    ) : BenefitStatus()

    /**
     * Benefit not available because restriction by min amount
     */
    object MinAmountRestrictionStatus : BenefitStatus()
}
