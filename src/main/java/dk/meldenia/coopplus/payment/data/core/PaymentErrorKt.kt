/*
 * Two Throwable extensions sort payment failures for callers that must decide how to react to a
 * failed request.
 */
package dk.meldenia.coopplus.payment.data.core

import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.NetworkUnavailableError
import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.error.isNetworkError
import dk.meldenia.coopplus.core.error.toAppError

/**
 * True unless the error is a network error or an ApiException with a status above 500; e.g. status
 * 500 still counts as known, 502 does not, and any other Throwable counts unless isNetworkError
 * holds.
 */
internal fun Throwable.isServerSideResultKnown(): Boolean =
        (this !is ApiException || statusCode <= 500) && !isNetworkError()

/**
 * Check for API error codes from the payment service items.
 */
internal fun Throwable.isUnrecoverablePaymentError(): Boolean =
        when (toAppError()) {
            // These listed API errors and NetworkUnavailableError give false; every other AppError
            // gives true.
            CppApiError.BONUS_SPEND_DISABLED,
            CppApiError.BONUS_SPEND_DISABLED_TEMP,
            CppApiError.CARD_PAYMENT_FAILED,
            CppApiError.CARD_PAYMENT_NOT_POSSIBLE,
            CppApiError.CARD_EXPIRED,
            CppApiError.PAYMENT_CARD_NOT_FOUND,
            CppApiError.INVALID_PIN,
            NetworkUnavailableError -> false

            else -> true
        }
