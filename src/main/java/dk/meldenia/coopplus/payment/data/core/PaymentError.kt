/*
 * Lists the payment errors the API reports by code, each paired with a title and a body string
 * resource. FACTORY turns a NamedApiError into one of these constants by comparing its name with
 * each code, so the enum is both the set of known codes and the lookup table.
 */
package dk.meldenia.coopplus.payment.data.core

import androidx.annotation.StringRes
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.CodedError
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.error.NamedApiError
import dk.meldenia.coopplus.core.error.ResourceError
import dk.meldenia.coopplus.payment.data.R

enum class PaymentError(
        override val code: String,
        @StringRes override val titleResId: Int,
        @StringRes override val bodyResId: Int
) : ResourceError, CodedError {
    PAYMENT_HAS_BEEN_CANCELED("PaymentHasBeenCanceled", R.string.error_pos_payment_has_been_canceled_title, R.string.error_pos_payment_has_been_canceled_body),
    CARD_NOT_FOUND("CardNotFound", R.string.error_payment_card_not_found_title, R.string.error_payment_card_not_found_body),
    CARD_EXPIRED("CardExpired", R.string.error_payment_card_expired_title, R.string.error_payment_card_expired_body),
    /**
     * This constant reuses the fraud-attempt strings rather than strings of its own.
     */
    TOO_MANY_SUBSCRIBED_CARDS("TooManySubscribedCards", R.string.error_fraud_attempt_title, R.string.error_fraud_attempt_body);

    companion object {
        /**
         * Maps an API error to the payment error with the same code, or to [GenericActionError] if none matches.
         */
        @JvmField
        val FACTORY: AppError.ErrorFactory<NamedApiError> = object : AppError.ErrorFactory<NamedApiError> {
            // The comparison is exact and case-sensitive, and values() is scanned in declaration
            // order; e.g. name "CardExpired" gives CARD_EXPIRED, while "cardExpired" or an empty
            // name falls through to GenericActionError.
            override fun create(error: NamedApiError): AppError =
                    PaymentError.values().find { value ->
                        value.code == error.name
                    } ?: GenericActionError
        }
    }
}
