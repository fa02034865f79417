/*
 * Each BenefitStatus case pairs a drawable resource with a string resource for one benefit state,
 * so a view can read iconRes and textRes without branching on the case. The singleton objects
 * cover states with nothing extra to show, while the classes also carry an amount or a date.
 */
package dk.meldenia.coopplus.prime.details

import dk.meldenia.coopplus.prime.R
import org.threeten.bp.Instant

sealed class BenefitStatus(val iconRes: Int, val textRes: Int) {

    /**
     * Empty uses the plain empty drawable and string rather than one of the status icons.
     */
    object Empty : BenefitStatus(R.drawable.empty, R.string.empty)

    object BasicSelected : BenefitStatus(
        R.drawable.ic_prime_status_selected,
        R.string.prime_benefit_details_status_basic_selected
    )

    /**
     * The amount is nullable, so whatever formats this text must handle a missing value;
     * ExtraNotSelectableAmount follows the same rule.
     */
    class BasicNotSelectable(val amount: Float?) : BenefitStatus(
        R.drawable.ic_prime_status_selected,
        R.string.prime_benefit_details_status_basic_not_selectable_amount
    )

    object ExtraSelected : BenefitStatus(
        R.drawable.ic_prime_status_selected,
        R.string.prime_benefit_details_status_extra_selected
    )

    class ExtraSelectedFuture(val date: Instant) : BenefitStatus(
        R.drawable.ic_prime_status_changed,
        R.string.prime_benefit_details_status_extra_selected_future
    )

    /**
     * Unlike ExtraSelectedFuture, the date here may be null.
     */
    class ExtraDeselectedFuture(val date: Instant?) : BenefitStatus(
        R.drawable.ic_prime_status_changed,
        R.string.prime_benefit_details_status_extra_deselected_future
    )

    class ExtraNotSelectableAmount(val amount: Float?) : BenefitStatus(
        R.drawable.ic_prime_status_selectable,
        R.string.prime_benefit_details_status_extra_not_selectable_amount
    )

    object ExtraNotSelectableStatus : BenefitStatus(
        R.drawable.ic_prime_status_selectable,
        R.string.prime_benefit_details_status_extra_not_selectable_status
    )

    object ExtraNotSelectablePreview : BenefitStatus(
        R.drawable.ic_prime_status_incoming,
        R.string.prime_benefit_details_status_extra_not_selectable_preview
    )

    object ExtraSelectable :
        BenefitStatus(R.drawable.ic_prime_status_selectable, R.string.prime_benefit_details_status_extra_selectable)

    object Expired : BenefitStatus(R.drawable.ic_prime_status_expired, R.string.prime_benefit_details_status_expired)
}
