/*
 * Exposes one saved credit card to data binding and turns the change and remove clicks into
 * confirmed actions. The display properties are computed from the mutable card on every read, so
 * assigning a new card changes what they return. Both click handlers go through CardCommands.
 * showConfirmDialog yields a Single<Boolean>, and only a true result goes on to the card flow with
 * CHANGE or to removeCard.
 */
package dk.meldenia.coopplus.paymentsettings.overview.card

import androidx.databinding.BaseObservable
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.payment.data.card.CreditCard
import dk.meldenia.coopplus.payment.data.card.maskCardNumber
import dk.meldenia.coopplus.paymentsettings.R
import dk.meldenia.coopplus.paymentsettings.creditcard.CreditCardEndpoint
import io.reactivex.Single

class CardItemViewModel(
    var card: CreditCard?,
    private val commandHandler: CardCommands?,
    private val stringResources: StringResolver
) : BaseObservable() {

    /**
     * With no card or no card type, the logo id falls back to 0.
     */
    val cardLogoResId
        get() = card?.cardType?.bigLogoResId ?: 0

    val cardName
        get() = card?.cardType?.nameResId?.let(stringResources::getString)

    /**
     * Null when there is no card or no card number; otherwise maskCardNumber builds the masked
     * text.
     */
    val maskedCardNumber: String?
        get() = card?.cardNumber?.let { maskCardNumber(it, stringResources) }

    val hasCard: Boolean
        get() = card != null

    fun onChangeCardClicked() {
        // A null commandHandler makes the click do nothing, because the dialog is never shown.
        commandHandler?.run {
            showConfirmDialog(
                R.string.payment_settings_change_card_title,
                R.string.payment_settings_change_card_body,
                R.string.payment_settings_change_card_button_confirm,
                R.string.payment_settings_change_card_button_deny
            )
                ?.subscribe { result ->
                    if (result) {
                        navigateToCreditCardFlow(CreditCardEndpoint.CHANGE)
                    }
                }
        }
    }

    fun onRemoveCardClicked() {
        // This follows the same pattern as the change click: dismissing or denying the dialog
        // emits false and leaves the card in place.
        commandHandler?.run {
            showConfirmDialog(
                R.string.payment_settings_remove_card_title,
                R.string.payment_settings_remove_card_body,
                R.string.payment_settings_remove_card_button_confirm,
                R.string.payment_settings_remove_card_button_deny
            )
                ?.subscribe { result ->
                    if (result) {
                        removeCard()
                    }
                }
        }
    }

    interface CardCommands {
        fun showConfirmDialog(
            title: Int,
            body: Int,
            confirmButton: Int,
            cancelButton: Int
        ): Single<Boolean>

        fun navigateToCreditCardFlow(endpoint: CreditCardEndpoint)
        fun removeCard()
    }
}
