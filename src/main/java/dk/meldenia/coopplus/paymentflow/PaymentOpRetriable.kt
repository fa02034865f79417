package dk.meldenia.coopplus.paymentflow

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.NetworkUnavailableError

/**
 * Filter payment operation errors which might be solved by re-entering payment.
 * @return true if payment operation error could be solved by re-entering payment
 */
fun AppError.isPaymentOpRetriable(): Boolean = this == CppApiError.CARD_PAYMENT_FAILED ||
    this == CppApiError.CARD_EXPIRED ||
    this == CppApiError.PAYMENT_CARD_NOT_FOUND ||
    this == CppApiError.BONUS_SPEND_DISABLED ||
    this == CppApiError.BONUS_SPEND_DISABLED_TEMP ||
    this == NetworkUnavailableError
