/*
 * Adds made-up categories to a category list, based on the current category and the offers-only
 * flag. Both category and onlyOffers must be set before withExtraCategories or getCategoryType is
 * called; otherwise the lateinit category throws. The made-up entries are a popular-offers item
 * with id -2 and an "all" item whose id is replaced by the current category's id.
 */
package dk.meldenia.coopplus.coopfood.products.category

import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.search.Category
import dk.meldenia.coopplus.coopfood.data.search.isRoot
import dk.meldenia.coopplus.core.resources.StringResolver
import javax.inject.Inject

class CustomCategoryHandler @Inject constructor(private val stringResources: StringResolver) {
    /**
     * The value is lazy, so the string is resolved on first use. It is kept as a one-item list so
     * it can be prepended with +.
     */
    private val popularOffersCategory by lazy {
        Category(
            id = -2,
            displayName = stringResources.getString(R.string.cf_popular_offers),
            isLeaf = true,
            count = 200
        ).let { listOf(it) }
    }

    private val allCategory by lazy {
        Category(
            id = -3,
            displayName = stringResources.getString(R.string.cf_all),
            isLeaf = true,
            count = -1
        )
    }

    private val categoryBranchingLimit = 100

    lateinit var category: Category

    // Large categories are only within the limit when all their children are leaves
    private fun List<Category>.isWithinLimit(): Boolean {
        // With a limit of 100, a category counting 150 passes only if no child is a non-leaf. A
        // category counting 100 or less always passes.
        return if (category.count > categoryBranchingLimit) {
            find { !it.isLeaf } == null
        } else true
    }

    var onlyOffers: Boolean = false

    fun withExtraCategories(list: List<Category>): List<Category> {
        return when {
            // The popular-offers entry is added only at the root in offers mode. The root without
            // offers, or a non-root with offers, falls through to the unchanged list.
            category.isRoot && onlyOffers -> {
                // Add only offers category as first item in the list
                popularOffersCategory + list
            }

            !category.isRoot && !onlyOffers -> {
                when {
                    category.isLeaf -> list
                    list.isWithinLimit() -> list
                    else -> {
                        // Add the category itself as first item in the list
                        listOf(allCategory.copy(id = category.id)) + list
                    }
                }
            }

            else -> list
        }
    }

    enum class CategoryType {
        Normal,
        Offer,
        All
    }

    fun getCategoryType(): CategoryType {
        return when {
            category.id == -2 -> CategoryType.Offer
            // "All" is recognised by its display name, not its id, because withExtraCategories
            // replaces its -3 id with a real category id.
            category.displayName == allCategory.displayName -> CategoryType.All
            else -> CategoryType.Normal
        }
    }
}
