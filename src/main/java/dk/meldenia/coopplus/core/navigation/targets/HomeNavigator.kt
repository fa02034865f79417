package dk.meldenia.coopplus.core.navigation.targets

import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.DualFeatureNavigator
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator

/**
 * Order matters: the Scan & Pay directions (scanPayDirectionsDefault()) are passed ahead of the
 * shopping list directions (appFeedback()); keep this order when changing either argument.
 */
class HomeNavigator(scanPayNavigator: ScanPayNavigator, shoppingListNavigator: ShoppingListNavigator, appDirectionsProvider: AppDirections) :
    DualFeatureNavigator(
        scanPayNavigator,
        shoppingListNavigator,
        appDirectionsProvider.scanPayDirectionsDefault(),
        appDirectionsProvider.appFeedback()
    )
