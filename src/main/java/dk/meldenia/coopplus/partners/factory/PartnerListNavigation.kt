/*
 * Builds the navigation arguments that open this feature with the partner list screen as its start
 * destination.
 */
package dk.meldenia.coopplus.partners.factory

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.partners.R

class PartnerListNavigation {

    fun createDestination(): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(startDestination = R.id.partnerListScreen)
    }
}
