/*
 * Turns one PrimeBenefit, its status and its selection state into ready-to-bind values for a
 * selector row: localized status text and colour, visibility, enabled flag, radio icon and
 * dimming. All of these are computed once at construction from the given resolvers, so a new item
 * must be built when status or state changes. Clicks on the row or on its icon pass the benefit to
 * the callbacks supplied. The diff methods let the list match rows across updates.
 */
package dk.meldenia.coopplus.prime.onboarding.selector

import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.data.PrimeBenefit
import io.brivafen.mvvm.recycler.DiffableItem

class BenefitItem(
    stringResources: StringResolver,
    colorResources: ColorResources,
    private val benefit: PrimeBenefit,
    private val status: BenefitStatus,
    private val state: BenefitState,
    private val onItemClick: (PrimeBenefit) -> Unit,
    private val onBenefitIconClick: (PrimeBenefit) -> Unit
) : DiffableItem {

    val subtitle: String = benefit.formattedShortTitle
    val title: String = benefit.iconUrl

    /**
     * Dated statuses format their instant with the short date format into the matching string, and
     * NoStatus yields an empty string.
     */
    val statusText = when (status) {
        BenefitStatus.IncludedStatus ->
            stringResources.getString(R.string.prime_selector_benefit_status_included)
        BenefitStatus.SelectedStatus ->
            stringResources.getString(R.string.prime_selector_benefit_status_selected)
        BenefitStatus.ActiveStatus ->
            stringResources.getString(R.string.prime_selector_benefit_status_active)
        is BenefitStatus.ActiveFrom -> stringResources.getStringFormatted(
            R.string.prime_selector_benefit_status_active_from,
            *arrayOf(DateFormats.shortDate.format(status.date))
        )
        is BenefitStatus.DeactivatedFrom -> stringResources.getStringFormatted(
            R.string.prime_selector_benefit_status_deactivated_from,
            *arrayOf(DateFormats.shortDate.format(status.date))
        )
        is BenefitStatus.ExpiredFrom -> stringResources.getStringFormatted(
            R.string.prime_selector_benefit_status_expired_from,
            *arrayOf(DateFormats.shortDate.format(status.date))
        )
        BenefitStatus.MinAmountRestrictionStatus -> stringResources.getStringFormatted(
            R.string.prime_selector_benefit_status_min_amount_restriction,
            *arrayOf(benefit.minAllowedAmount?.formatWithDigits(0))
        )
        BenefitStatus.NoStatus -> ""
    }

    /**
     * Green for included, selected and active statuses, red for deactivated or expired ones, and
     * grey for the minimum-amount restriction and no status.
     */
    val statusColor = when (status) {
        BenefitStatus.IncludedStatus,
        BenefitStatus.SelectedStatus,
        BenefitStatus.ActiveStatus,
        is BenefitStatus.ActiveFrom ->
            colorResources.getColor(R.color.coop_success_green)
        is BenefitStatus.DeactivatedFrom,
        is BenefitStatus.ExpiredFrom ->
            colorResources.getColor(R.color.coop_warning_red)
        BenefitStatus.MinAmountRestrictionStatus,
        BenefitStatus.NoStatus ->
            colorResources.getColor(R.color.coop_grey)
    }

    /**
     * Only HIDDEN hides the row and only DISABLED disables it, so SELECTED_ERROR stays visible and
     * enabled.
     */
    val visible = state != BenefitState.HIDDEN
    val enabled = state != BenefitState.DISABLED
    /**
     * HIDDEN and any other state not listed here get the empty drawable.
     */
    val iconRes = when (state) {
        BenefitState.NORMAL,
        BenefitState.DISABLED -> R.drawable.ic_radio_normal
        BenefitState.SELECTED -> R.drawable.ic_radio_selected
        BenefitState.SELECTED_ERROR -> R.drawable.ic_radio_error
        else -> R.drawable.empty
    }
    /**
     * A row is dimmed under the minimum-amount restriction even when its state is NORMAL or
     * SELECTED.
     */
    val dimmed = status is BenefitStatus.MinAmountRestrictionStatus || state == BenefitState.DISABLED

    fun onIconClick() {
        onBenefitIconClick.invoke(benefit)
    }

    fun onItemClick() {
        onItemClick.invoke(benefit)
    }

    /**
     * Identity needs an equal benefit id, status and state, so a row whose status or state changes
     * counts as a different item rather than as changed contents.
     */
    override fun isSameItem(other: DiffableItem): Boolean {
        return other is BenefitItem
            && benefit.id == other.benefit.id
            && status == other.status
            && state == other.state
    }

    /**
     * Contents compare by benefit id and the displayed title, subtitle and status text.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is BenefitItem
            && benefit.id == other.benefit.id
            && title == other.title
            && subtitle == other.subtitle
            && statusText == other.statusText
    }
}
