/*
 * Declares the dashboard's tab bar entries, each pairing a fixed numeric id with the navigation
 * graph the tab roots, and for HOME and MORE also listing further graphs as that tab's siblings.
 */
package dk.meldenia.coopplus.dashboard

import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.dashboard.base.tabbar.Tab

/**
 * siblingNavGraphIds defaults to an empty list, so only HOME and MORE carry any; the ids run 0 to
 * 5 in declaration order.
 */
enum class CoopDashboardTab(override val id : Int, override val navGraphId : Int, override val siblingNavGraphIds: List<Int> = emptyList()) : Tab {

    HOME(0, R.id.homeNavGraph, siblingNavGraphIds = listOf(
        R.id.bonusNavGraph,
        R.id.giftsNavGraph,
        R.id.stampsNavGraph,
    )),

    OFFERS(1, R.id.offersNavGraph),

    SCAN_PAY(2, R.id.scanPayNavGraph),

    COOP_FOOD(3, R.id.coopFoodNavGraph),

    SHOPPING_LIST(4, R.id.shoppingListNavGraph),

    MORE(5, R.id.moreMenuNavGraph, siblingNavGraphIds = listOf(
        R.id.faqNavGraph,
        R.id.foodInspirationNavGraph,
        R.id.localStoreNavGraph,
        R.id.membercardNavGraph,
        R.id.partnersNavGraph,
        R.id.paymentSettingsNavGraph,
        R.id.profileLegacyNavGraph,
        R.id.profileNavGraph,
        R.id.receiptsNavGraph,
        R.id.recipesNavGraph,
        R.id.storeFinderNavGraph,
    )),
}
