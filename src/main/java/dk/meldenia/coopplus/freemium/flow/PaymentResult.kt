/*
 * Payment outcome flags and an error, each defaulting to false or null.
 */
package dk.meldenia.coopplus.freemium.flow

import dk.meldenia.coopplus.core.error.AppError

data class PaymentResult(val success: Boolean = false, val canceled: Boolean = false, val error: AppError? = null)
