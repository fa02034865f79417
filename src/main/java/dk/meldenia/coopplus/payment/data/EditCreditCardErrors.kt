/*
 * Turns a generic API failure into one whose error code belongs to the card-editing flow.
 */
package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.exception.ApiException

/**
 * Only INVALID_PARAMETERS and FRAUD_ATTEMPT keep their meaning, and every other code becomes
 * UNDEFINED; the message, details and response are passed on unchanged.
 */
internal fun ApiException.toEditCreditCardException() = ApiException(
    when (error) {
        CppApiError.INVALID_PARAMETERS -> EditCreditCardError.INVALID_PARAMETERS
        CppApiError.FRAUD_ATTEMPT -> EditCreditCardError.FRAUD_ATTEMPT
        else -> EditCreditCardError.UNDEFINED
    },
    messageText,
    details,
    response
)
