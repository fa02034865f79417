/*
 * Closed set of card web-flow redirect outcomes; only Failure carries data, an AppError.
 */
package dk.meldenia.coopplus.payment.data.card.web

import dk.meldenia.coopplus.core.error.AppError

sealed class CardCallbackResult {
    object Success : CardCallbackResult()
    object Completed : CardCallbackResult()
    class Failure(val error: AppError) : CardCallbackResult()
    object Ignored : CardCallbackResult()
}
