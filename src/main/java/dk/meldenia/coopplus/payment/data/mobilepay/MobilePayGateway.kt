package dk.meldenia.coopplus.payment.data.mobilepay

import android.content.Intent
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import io.reactivex.Single

interface MobilePayGateway {
    /**
     * Checks whether or not the following prerequisites are met:
     * - Feature is flagged enabled
     * - User has the MobilePay App installed
     * - User has accepted Mobile Pay as a payment option
     */
    fun isAvailableForUser(): Boolean
    fun isSupportedOnDevice(): Boolean
    fun setMobilePayEnabled(enabled: Boolean)
    fun isMobilePayInstalled(): Boolean
    fun isMobilePayEnabled(): Boolean
    /**
     * The request code travels with the returned target, so the caller can match the result.
     */
    fun createPaymentTarget(
        merchantId: String,
        orderId: String,
        amount: Float,
        requestCode: Int
    ): NavTarget
    /**
     * Emits true on completion and false on user cancel; a failure is signalled as an error
     * instead.
     */
    fun startPayment(paymentRequestCode: Int, intent: Intent?): Single<Boolean>
}
