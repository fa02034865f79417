/*
 * Callback naming which of two overview screens the host should act on.
 */
package dk.meldenia.coopplus.shoppinglist.overview

interface ShoppingListOverviewAction {
    enum class Screen {
        SHOPPING_LIST_OPTIONS,
        SHOPPING_LIST_ADD_ITEM
    }

    fun navigateTo(screen: Screen)
}
