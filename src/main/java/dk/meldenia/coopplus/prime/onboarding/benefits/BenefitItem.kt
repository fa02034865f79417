/*
 * Wraps one PrimeBenefit as a plain list row, copying label, title and description from the
 * benefit and forwarding clicks with it. BenefitCategoryItem builds these rows for basic packages.
 */
package dk.meldenia.coopplus.prime.onboarding.benefits

import dk.meldenia.coopplus.prime.data.PrimeBenefit
import io.brivafen.mvvm.recycler.DiffableItem

class BenefitItem(private val benefit: PrimeBenefit, private val onClick: (benefit: PrimeBenefit) -> Unit) : DiffableItem {

    val label: String? = benefit.backgroundColor
    val title: String = benefit.iconUrl
    val description: String = benefit.shortTitle

    override fun hasSameContents(item: DiffableItem): Boolean {
        return item is BenefitItem && benefit.id == item.benefit.id
    }

    override fun isSameItem(item: DiffableItem): Boolean {
        return item is BenefitItem && benefit == item.benefit
    }

    fun performClick() {
        onClick(benefit)
    }
}
