/*
 * Implements the FAQ feature's single callback, where requestPush navigates the shared nav graph
 * to the receipt app feedback destination and does nothing else.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.faq.di.FeatureCallbacks

class FaqNavigator(
    private val appDirectionsProvider: AppDirections,
    private val appNavigator: NavGraphProvider
) : FeatureCallbacks {

    override fun requestPush() {
        appNavigator.navigateTo(appDirectionsProvider.receiptAppFeedback())
    }
}
