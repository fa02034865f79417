/*
 * Builds ExtendedNavDirectionsArgs that start navigation directly at a search-related screen,
 * packing that screen's generated Safe Args into a Bundle. Unlike FeatureNavigator, it returns
 * these arguments to the caller instead of emitting them.
 */
package dk.meldenia.coopplus.coopfood.navigation

import android.os.Bundle
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.search.Category
import dk.meldenia.coopplus.coopfood.products.category.CategorySearchFragmentArgs
import dk.meldenia.coopplus.coopfood.products.ProductSearchFragmentArgs
import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs

class SearchDestinations {

    fun categorySearch(category: Category, isOfferSearch: Boolean): ExtendedNavDirectionsArgs {
        // The screen id serves as the start destination; for example, categorySearch(category,
        // true) opens category search in offer mode.
        val actionId = R.id.categorySearchScreen
        val arguments: Bundle =
            CategorySearchFragmentArgs(category, isOfferSearch).toBundle()
        return ExtendedNavDirectionsArgs(startDestination = actionId, args = arguments)
    }


    fun orderReceived(): ExtendedNavDirectionsArgs {
        // This screen takes no arguments, so args keeps its default.
        return ExtendedNavDirectionsArgs(startDestination = R.id.orderReceivedScreen)
    }

    /**
     * Only the search text varies; the campaign category is fixed at the no-category value.
     */
    fun productSearch(searchText: String?): ExtendedNavDirectionsArgs {
        val actionId = R.id.productSearchScreen
        // Int.MAX_VALUE: no campaign category selected
        val arguments: Bundle =
            ProductSearchFragmentArgs(searchText, Int.MAX_VALUE).toBundle()
        return ExtendedNavDirectionsArgs(startDestination = actionId, args = arguments)
    }
}
