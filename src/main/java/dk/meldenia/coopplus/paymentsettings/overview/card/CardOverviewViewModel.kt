/*
 * Handles the add-card action on the card overview screen and gates it behind a disclaimer. Each
 * click is tracked first. If the preferences say card info is already known, the commands go
 * straight to the card flow with ADD. Otherwise a confirmation dialog is shown, and only
 * acceptance stores a timestamp and then navigates. The dialog subscription is registered with
 * disposeOnInactive.
 */
package dk.meldenia.coopplus.paymentsettings.overview.card

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.paymentsettings.PaymentSettingsBR
import dk.meldenia.coopplus.paymentsettings.PaymentTrackingEvents
import dk.meldenia.coopplus.paymentsettings.R
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardEndpoint
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel

class CardOverviewViewModel(
    commands: CardOverviewCommands,
    private val dialogManager: DialogPresenter,
    private val userPreferences: StorePreferences,
    private val tracker: TrackingManager
) : BaseViewModel<CardOverviewViewModel.CardOverviewCommands>() {

    init {
        // content holds the commands this view model calls; navigation goes through content?.run,
        // so it is skipped while content is null.
        content = commands
    }

    var holderVisibility by createBindableField(false, PaymentSettingsBR.holderVisibility)

    fun onAddCardClicked() {
        tracker.trackEvent(PaymentTrackingEvents.addCardClickedEvent)
        // Tracking happens before this check, so it is recorded whether or not the disclaimer is
        // shown.
        if (!userPreferences.isCreditCardInfoKnown()) {
            showDisclaimerDialog()
        } else {
            content?.run { navigateToCreditCardFlow(CreditCardEndpoint.ADD) }
        }
    }

    // The disclaimer has to be accepted before the card flow is opened
    private fun showDisclaimerDialog() {
        dialogManager
            .showConfirmationDialog(
                R.string.payment_settings_card_disclaimer_title,
                R.string.payment_settings_card_disclaimer_body,
                R.string.button_agree,
                R.string.button_deny
            )
            .subscribe { confirmed ->
                if (confirmed) {
                    // The timestamp is written before navigating, so it is already stored when the
                    // card flow opens.
                    userPreferences.setCreditCardDisclaimerTimestamp(System.currentTimeMillis())
                    content?.run { navigateToCreditCardFlow(CreditCardEndpoint.ADD) }
                }
            }
            .disposeOnInactive()
    }

    interface CardOverviewCommands {
        fun navigateToCreditCardFlow(endpoint: CreditCardEndpoint)
    }
}
