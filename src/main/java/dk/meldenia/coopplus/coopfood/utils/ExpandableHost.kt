package dk.meldenia.coopplus.coopfood.utils

import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.core.resources.StringResolver

/**
 * The interface of the host which contains other expandable behaviour components
 */

interface ExpandableHost {

    /**
     * Shared dependencies exposed so expandable child components can resolve strings, change the
     * basket, navigate and track.
     */
    val stringResources: StringResolver

    val basketManager: BasketManager

    /**
     * Set the expanded UI state of a given item
     */
    fun setExpandedState(id: String, state: Boolean)

    val navigator: FeatureNavigator
    val tracker: ShopTracking
}
