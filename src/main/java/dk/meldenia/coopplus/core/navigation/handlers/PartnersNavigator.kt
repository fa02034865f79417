/*
 * Answers the partner action by moving the navigation graph to the freemium upgrade feature, the
 * same route the more menu uses for upgrades.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.NavigationActions
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.partners.PartnerCallback

class PartnersNavigator(
    private val appDirectionsProvider: AppDirections,
    private val appNavigator: NavGraphProvider
) : PartnerCallback {
    override fun onPartnerAction() {
        appNavigator.navigate(NavigationActions.toFreemiumFeature())
    }
}
