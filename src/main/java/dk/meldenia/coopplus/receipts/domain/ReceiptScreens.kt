/*
 * Builds the navigation arguments that start the receipt flow either at the list screen, with
 * optional transitions, or at the details screen for one receipt id.
 */
package dk.meldenia.coopplus.receipts.domain

import dk.meldenia.coopplus.core.navigation.ExtendedNavDirectionsArgs
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import dk.meldenia.coopplus.receipts.R
import dk.meldenia.coopplus.receipts.detail.ReceiptDetailsFragmentArgs

class ReceiptScreens {

    fun createReceiptListScreen(transitions: TransitionSettings?): ExtendedNavDirectionsArgs {
        return ExtendedNavDirectionsArgs(transitionSettings = transitions, startDestination = R.id.receiptListScreen)
    }

    fun createReceiptDetailsScreen(receiptId: String): ExtendedNavDirectionsArgs {
        // The id travels in the details fragment's generated argument bundle, not as a separate
        // field.
        return ExtendedNavDirectionsArgs(
            args = ReceiptDetailsFragmentArgs(receiptId).toBundle(),
            startDestination = R.id.receiptDetailsScreen
        )

    }

}
