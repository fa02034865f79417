package dk.meldenia.coopplus.quickcoop.payment

import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.toAppError

/**
 * Wraps toAppError as a function value, so DialogRetryErrorHandler can map errors for its dialog.
 */
@Suppress("ObjectPropertyName", "PropertyName")
internal val ThrowableToErrorMapper: (Throwable) -> AppError = { t: Throwable ->
    t.toAppError()
}
