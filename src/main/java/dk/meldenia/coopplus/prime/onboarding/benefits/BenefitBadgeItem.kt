/*
 * Wraps one PrimeBenefit as a list row with text fields, an optional badge drawable and a click
 * that passes the benefit back. hasSameContents matches on benefit id, while isSameItem needs
 * equal benefits.
 */
package dk.meldenia.coopplus.prime.onboarding.benefits

import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.data.PrimeBenefit
import io.brivafen.mvvm.recycler.DiffableItem

class BenefitBadgeItem(private val benefit: PrimeBenefit, private val onClick: (benefit: PrimeBenefit) -> Unit) : DiffableItem {

    val subtitle: String = benefit.title
    val title: String = benefit.headerUrl
    val caption: String = benefit.iconUrl
    /**
     * Recomputed on every read and preview wins; a null amount counts as 0, so 3000f yields the
     * 3000 mark and 2999f yields 0.
     */
    val badgeResId: Int
        get() = when {
            benefit.isPreview -> R.drawable.ic_preview_benefit_mark
            (benefit.minAllowedAmount ?: 0f) >= 3000f -> R.drawable.ic_3000_benefit_mark
            else -> 0
        }

    /**
     * Evaluated once at construction, so it keeps the badgeResId value from that moment.
     */
    private val badgeShown: Boolean = badgeResId != 0

    fun hasBadge(): Boolean {
        return badgeShown
    }

    override fun hasSameContents(item: DiffableItem): Boolean {
        return item is BenefitBadgeItem && benefit.id == item.benefit.id
    }

    override fun isSameItem(item: DiffableItem): Boolean {
        return item is BenefitBadgeItem && benefit == item.benefit
    }

    fun performClick() {
        onClick(benefit)
    }
}
