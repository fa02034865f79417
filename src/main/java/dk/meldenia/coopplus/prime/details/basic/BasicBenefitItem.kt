/*
 * Wraps one PrimeBenefit as a list row that exposes two display strings and reports clicks back
 * with the wrapped benefit.
 */
package dk.meldenia.coopplus.prime.details.basic

import dk.meldenia.coopplus.prime.data.PrimeBenefit
import io.brivafen.mvvm.recycler.DiffableItem

class BasicBenefitItem(benefit: PrimeBenefit, private val onItemClick: (PrimeBenefit) -> Unit): DiffableItem {

    /**
     * Private, so code outside this class reaches the benefit only through onClick and the diff
     * checks.
     */
    private val benefit: PrimeBenefit = benefit
    val title: String = benefit.formattedShortTitle
    val description: String = benefit.iconUrl

    /**
     * Hands the wrapped benefit, not the row, to the callback given at construction.
     */
    fun onClick() = onItemClick(benefit)

    /**
     * Item identity compares only the benefit id; contents also compare the shown title and
     * description.
     */
    override fun hasSameContents(other: DiffableItem): Boolean = other is BasicBenefitItem && benefit.id == other.benefit.id && title == other.title && description == other.description

    override fun isSameItem(other: DiffableItem): Boolean = other is BasicBenefitItem && benefit.id == other.benefit.id
}
