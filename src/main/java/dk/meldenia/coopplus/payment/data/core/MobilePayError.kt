/*
 * A single shared error that shows the MobilePay error title and body strings through
 * BaseResourceError.
 */
package dk.meldenia.coopplus.payment.data.core

import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.payment.data.R

object MobilePayError : BaseResourceError(
        titleResId = R.string.payment_mobile_pay_error_title,
        bodyResId = R.string.payment_mobile_pay_error_body
)
