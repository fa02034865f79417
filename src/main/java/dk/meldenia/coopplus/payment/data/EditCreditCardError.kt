/*
 * Defines error cases for editing a payment card, each pairing a numeric code with title and body
 * string resources for display. UNDEFINED carries -1 as its code and shares its title resource
 * with INVALID_PARAMETERS.
 */
package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.error.CodedError
import dk.meldenia.coopplus.core.error.ResourceError
import dk.meldenia.coopplus.payment.R

enum class EditCreditCardError(override val code: Int, override val titleResId: Int, override val bodyResId: Int) : ResourceError, CodedError {

    INVALID_PARAMETERS(50, R.string.error_payment_settings_change_card_title, R.string.error_payment_settings_change_card_invalid_param),
    FRAUD_ATTEMPT(157, R.string.error_payment_settings_fraud_attempt_title, R.string.error_payment_settings_fraud_attempt_body),
    UNDEFINED(-1, R.string.error_payment_settings_change_card_title, R.string.error_payment_settings_change_card_unknown)

}
