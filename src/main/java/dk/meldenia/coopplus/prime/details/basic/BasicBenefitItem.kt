package dk.meldenia.coopplus.prime.details.basic

import dk.meldenia.coopplus.prime.data.PrimeBenefit
import io.brivafen.mvvm.recycler.DiffableItem

class BasicBenefitItem(benefit: PrimeBenefit, private val onItemClick: (PrimeBenefit) -> Unit): DiffableItem {

    private val benefit: PrimeBenefit = benefit
    val title: String = benefit.formattedShortTitle
    val description: String = benefit.iconUrl

    /**
     * The click passes on the whole benefit, not just the fields copied for display.
     */
    fun onClick() = onItemClick(benefit)

    /**
     * Both checks compare only the benefit id, so title and description changes are not seen by
     * either one.
     */
    override fun hasSameContents(other: DiffableItem): Boolean = other is BasicBenefitItem && benefit.id == other.benefit.id

    override fun isSameItem(other: DiffableItem): Boolean = other is BasicBenefitItem && benefit.id == other.benefit.id
}
