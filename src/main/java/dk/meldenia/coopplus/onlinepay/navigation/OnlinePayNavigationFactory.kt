/*
 * Builds the navigation entry that opens the online payment flow straight on its start screen,
 * with the payment url packed into that screen's argument bundle.
 */
package dk.meldenia.coopplus.onlinepay.navigation

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.onlinepay.R
import dk.meldenia.coopplus.onlinepay.start.StartOnlinePaymentFragmentArgs

class OnlinePayNavigationFactory {

    /**
     * Navigate straight into payment flow
     */
    fun toStartOnlinePay(url: String): ExtendedNavDirectionsArgs {
        val args = StartOnlinePaymentFragmentArgs(url)
        return ExtendedNavDirectionsArgs(args = args.toBundle(), startDestination = R.id.startOnlinePay)
    }
}
