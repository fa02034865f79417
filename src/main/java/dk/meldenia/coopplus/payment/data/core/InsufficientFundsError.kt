/*
 * Describes a payment that failed for lack of funds, carrying the available and required amounts,
 * and shows the generic payment-failed title and body.
 */
package dk.meldenia.coopplus.payment.data.core

import dk.meldenia.coopplus.core.error.ResourceError
import dk.meldenia.coopplus.payment.data.R

internal data class InsufficientFundsError(val availableAmount: Float, val requiredAmount: Float) : ResourceError {
    override val bodyResId: Int
        get() = R.string.error_payment_failed_body

    override val titleResId: Int
        get() = R.string.error_payment_failed_title
}
