/*
 * Turns a PrimePackage into a list section with a title, an optional subtitle and one child row
 * per benefit, all sharing one click callback. The package type decides both the title source and
 * the child row type.
 */
package dk.meldenia.coopplus.prime.onboarding.benefits

import dk.meldenia.coopplus.prime.data.PrimeBasicPackage
import dk.meldenia.coopplus.prime.data.PrimeBenefit
import dk.meldenia.coopplus.prime.data.PrimePackage
import io.brivafen.mvvm.recycler.DiffableItem

open class BenefitCategoryItem(private val category: PrimePackage,
                               private val onItemClick: (benefit: PrimeBenefit) -> Unit,
                               private val showSubtitle: Boolean) : DiffableItem {

    private val isBasicPackage: Boolean = category is PrimeBasicPackage

    val title: String? = if (category is PrimeBasicPackage) category.shortTitle else category.title

    val categoryId: String? = category.subTitle

    /**
     * A PrimeBasicPackage yields BenefitItem rows; any other package yields BenefitBadgeItem rows.
     */
    val items: List<DiffableItem> = category.benefits.map {
        if (isBasicPackage) BenefitItem(it, onItemClick) else BenefitBadgeItem(it, onItemClick)
    }

    /**
     * Needs both the showSubtitle flag and a non-empty categoryId, so a null or empty subTitle
     * hides it.
     */
    val isSubtitleVisible: Boolean
        get() = showSubtitle && !categoryId.isNullOrEmpty()

    override fun hasSameContents(item: DiffableItem): Boolean {
        return item is BenefitCategoryItem && category.id == item.category.id
    }

    /**
     * Also compares showSubtitle, so the same package with the flag flipped counts as a different
     * item.
     */
    override fun isSameItem(item: DiffableItem): Boolean {
        return item is BenefitCategoryItem && category == (item).category && showSubtitle == item.showSubtitle
    }
}
