/*
 * Maps any Throwable to an AppError by delegating to toScanPayError, so callers can pass it as a
 * plain function.
 */
package dk.meldenia.coopplus.scanpay

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.scanpay.core.toScanPayError

object BasketErrorMapper : Function1<Throwable, AppError> {
    override fun invoke(throwable: Throwable): AppError = throwable.toScanPayError()
}
