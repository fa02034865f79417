/*
 * Maps basket cancellation reasons and thrown exceptions to the AppError values shown by Scan &
 * Pay. Exceptions go through the shared toAppError mapping first. The generic network and action
 * errors it returns are then swapped for Scan & Pay ones.
 */
package dk.meldenia.coopplus.scanpay.core

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.NetworkUnavailableError
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.error.exception.UnknownStateException
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.scanpay.data.CancellationReason

/**
 * The `when` is exhaustive over the enum, so a new CancellationReason fails compilation until it
 * is mapped. APP_USER and UNDEFINED share UnknownBasketError.
 */
fun CancellationReason.toScanPayError(): AppError {
    return when (this) {
        CancellationReason.SCANNER_USER -> ScannerCancelledBasketError
        CancellationReason.FAILED_RESCAN -> RescanFailedError
        CancellationReason.FAILED_AGE_VERIFICATION -> AgeVerificationFailedError
        CancellationReason.EXPIRATION -> CancelledBasketExpiredError
        CancellationReason.APP_USER,
        CancellationReason.UNDEFINED -> UnknownBasketError
    }
}

fun Throwable.toScanPayError(): AppError {
    return when (this) {
        is UnknownStateException -> UnknownStateError(cause!!.toScanPayError())
        else -> toAppError()
            .let {
                // NetworkUnavailableError becomes NetworkError, and GenericActionError becomes
                // GenericError. Every other AppError passes through unchanged.
                when (it) {
                    is NetworkUnavailableError -> NetworkError
                    is GenericActionError -> GenericError
                    else -> it
                }
            }
    }
}
