/*
 * Turns bonus statement events into navigation. Selecting an item opens its receipt details, and
 * closing returns to the bonus overview. A selection must pass two checks before it navigates: the
 * item needs a receipt id, and the network manager must report a connection.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import dk.meldenia.coopplus.bonus.BonusEventListener
import dk.meldenia.coopplus.bonus.domain.BonusStatementItem
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.NetworkUnavailableError
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.core.services.NetworkManager
import timber.log.Timber

class BonusStatementNavigator(
    private val appDirectionsProvider: AppDirections,
    private val appNavigator: NavGraphProvider,
    private val networkManager: NetworkManager,
    private val dialogManager: DialogPresenter
) : BonusEventListener {

    /**
     * Opens the receipt details for the selected bonus statement item,
     * or shows an error dialog when there is no network.
     */
    override fun onBonusSelected(item: BonusStatementItem) {
        val receiptId = item.receiptId
        // An item without a receipt id is logged as an error and then ignored, so no dialog is
        // shown and nothing opens.
        if (receiptId == null) {
            Timber.e(IllegalArgumentException("BonusStatementItem receiptId should not be null"))
            return
        }

        if (networkManager.isConnected) {
            appNavigator.navigateTo(appDirectionsProvider.receiptDetails(receiptId))
        } else {
            // The dialog's stream is subscribed with no handlers, so the dialog's outcome is not
            // used.
            dialogManager.showError(NetworkUnavailableError).subscribe()
        }
    }

    /**
     * Navigates to the bonus overview.
     */
    override fun onClosed() {
        appNavigator.navigateTo(appDirectionsProvider.bonusOverview())
    }
}
