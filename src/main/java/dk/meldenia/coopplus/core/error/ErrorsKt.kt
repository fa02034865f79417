/*
 * Extension helpers that classify throwables and reduce them to displayable AppErrors.
 * errorMessage prefers the exception's messageText, isNetworkError searches composite and wrapped
 * causes, and toAppError unwraps to the first carried AppError or falls back to
 * GenericActionError.
 */
package dk.meldenia.coopplus.core.error

import dk.meldenia.coopplus.core.error.exception.ApiException
import dk.meldenia.coopplus.core.error.exception.AppException
import dk.meldenia.coopplus.core.error.exception.NetworkException
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.exception.UnknownStateException
import io.reactivex.exceptions.CompositeException

/**
 * Swaps any GenericError, such as GenericApiError, for the caller's default and keeps specific
 * errors.
 */
fun AppError.asSpecificOr(default: AppError): AppError = if (this is GenericError) default else this

fun Throwable.errorMessage(): String {
    val message = when (this) {
        is AppException -> messageText
        is ApiException -> messageText
        else -> message
    }

    // A null message becomes "(?)", so the result is never null.
    return message ?: "(?)"
}

fun Throwable.isNetworkError(): Boolean {
    if (this is NetworkException) {
        return true
    }

    if (this is CompositeException) {
        // The check recurses, so nested composites count if any leaf is a network exception.
        return exceptions.any { it.isNetworkError() }
    }

    // A wrapped cause decides whether this counts as a network error
    if (this is UnknownStateException) {
        // Requires a non-null cause, otherwise this throws NullPointerException.
        return cause!!.isNetworkError()
    }

    return false
}

// Map errors to proper error messages to be displayed to user
fun Throwable.toAppError(): AppError = when (this) {

    is ApiException -> error

    is AppException -> error

    is RetryRejectedException -> cause!!.toAppError()

    is UnknownStateException -> cause!!.toAppError()

    is CompositeException -> exceptions.first().toAppError()

    else -> GenericActionError
}
