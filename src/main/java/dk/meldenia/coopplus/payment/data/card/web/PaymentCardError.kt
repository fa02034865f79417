/*
 * Known card-related API error codes, each giving a title and a body string; the companion factory
 * turns a named API error into one of these or into a generic error.
 */
package dk.meldenia.coopplus.payment.data.card.web

import androidx.annotation.StringRes
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.CodedError
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.error.NamedApiError
import dk.meldenia.coopplus.core.error.ResourceError
import dk.meldenia.coopplus.payment.data.R

@Suppress("unused")
enum class PaymentCardError(
    override val code: String,
    @StringRes override val titleResId: Int,
    @StringRes override val bodyResId: Int
) : ResourceError, CodedError {

    CARD_NOT_FOUND(
        code = "CardNotFound",
        titleResId = R.string.error_payment_settings_card_not_found_title,
        bodyResId = R.string.error_payment_settings_card_not_found_body
    ),
    /**
     * ACTIVE_CARD_ALREADY_EXIST and ACTIVE_CARD_MISSING share the change-card title and differ
     * only in their body.
     */
    ACTIVE_CARD_ALREADY_EXIST(
        code = "ActiveCardAlreadyExist",
        titleResId = R.string.error_payment_settings_change_card_title,
        bodyResId = R.string.error_payment_settings_active_card_already_exist_body
    ),
    ACTIVE_CARD_MISSING(
        code = "ActiveCardMissing",
        titleResId = R.string.error_payment_settings_change_card_title,
        bodyResId = R.string.error_payment_settings_active_card_missing_body
    ),
    /**
     * Uses the fraud-attempt title and body strings rather than a card-count message.
     */
    TOO_MANY_SUBSCRIBED_CARDS(
        code = "TooManySubscribedCards",
        titleResId = R.string.error_payment_settings_fraud_attempt_title,
        bodyResId = R.string.error_payment_settings_fraud_attempt_body
    );

    companion object {
        /** Maps an API error to the entry with the same code, or to the generic error. */
        @JvmField
        val FACTORY: AppError.ErrorFactory<NamedApiError> = object : AppError.ErrorFactory<NamedApiError> {
            // Matching is exact and case-sensitive on NamedApiError.name: "CardNotFound" gives
            // CARD_NOT_FOUND, while "cardNotFound" or an unlisted name gives GenericActionError.
            override fun create(error: NamedApiError): AppError =
                values().firstOrNull { it.code == error.name } ?: GenericActionError
        }
    }
}
