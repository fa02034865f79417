/*
 * Connects the app's payment flow to the MobilePay SDK singleton for Denmark. createPaymentTarget
 * configures that singleton with the merchant and reserve capture, then wraps its payment intent
 * in a navigation target carrying the request code. startPayment later hands the returned result
 * and code back to the same singleton and turns its callback into a Single. Availability combines
 * the user's stored acceptance, the MOBILE_PAY feature toggle and an SDK installation check, and
 * setMobilePayEnabled writes the acceptance that isMobilePayEnabled reads.
 */
package dk.meldenia.coopplus.payment.data.mobilepay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.navigation.target.IntentNavTarget
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.payment.data.PaymentFeature
import dk.meldenia.coopplus.payment.data.logMobilePayCancelled
import dk.meldenia.coopplus.payment.data.logMobilePayConfirmed
import dk.meldenia.coopplus.payment.data.logMobilePayError
import dk.meldenia.coopplus.payment.data.logMobilePayInitialization
import io.reactivex.Single
import java.math.BigDecimal

class MobilePayGatewayImpl(
    private val context: Context,
    private val featureManager: FeatureToggles,
    private val userPreferences: StorePreferences,
    private val remoteLogger: RemoteLogger
) : MobilePayGateway {
    /**
     * Nothing reaches the SDK until subscription, and each subscriber triggers its own
     * handleResult call. The Single yields true on success, false on user cancellation and an
     * error on failure, so callers must treat false as a non-error outcome.
     */
    override fun startPayment(paymentRequestCode: Int, intent: Intent?): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            dk.danskebank.mobilepay.sdk.MobilePay.getInstance().handleResult(
                paymentRequestCode,
                intent,
                object : dk.danskebank.mobilepay.sdk.ResultCallback {
                    override fun onSuccess(res: dk.danskebank.mobilepay.sdk.model.SuccessResult) {
                        remoteLogger.logMobilePayConfirmed(res.getOrderId())
                        // The result is logged either way, but emitting is skipped once the
                        // subscriber has disposed.
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(true) // Payment completed successfully
                        }
                    }

                    override fun onFailure(res: dk.danskebank.mobilepay.sdk.model.FailureResult) {
                        remoteLogger.logMobilePayError(
                            res.getErrorCode(),
                            res.getErrorMessage(),
                            res.getOrderId()
                        )
                        if (!emitter.isDisposed) {
                            emitter.onError(RuntimeException("MobilePay payment failed: ${res.getErrorMessage()}"))
                        }
                    }

                    override fun onCancel() {
                        remoteLogger.logMobilePayCancelled()
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(false) // Payment was cancelled by user
                        }
                    }
                }
            )
        }
    }

    override fun setMobilePayEnabled(enabled: Boolean) {
        userPreferences.setMobilePayAccepted(enabled)
    }

    /**
     * Checks run left to right and stop at the first false, so the feature toggle and the SDK
     * installation lookup run only when the user has accepted MobilePay.
     */
    override fun isAvailableForUser(): Boolean {
        return isMobilePayEnabled() &&
            featureManager.isEnabled(PaymentFeature.MOBILE_PAY) &&
            isMobilePayInstalled()
    }

    override fun isMobilePayInstalled(): Boolean =
        dk.danskebank.mobilepay.sdk.MobilePay.getInstance().isMobilePayInstalled(
            context,
            dk.danskebank.mobilepay.sdk.Country.DENMARK
        )

    override fun isMobilePayEnabled() =
        userPreferences.isMobilePayAccepted()

    override fun createPaymentTarget(
        merchantId: String,
        orderId: String,
        orderTotal: Float,
        paymentRequestCode: Int
    ): NavTarget {
        remoteLogger.logMobilePayInitialization(merchantId, orderId, orderTotal)
        // Only debuggable builds on a device whose name contains generic_x86 take the browser
        // shortcut; every other build goes through the SDK.
        if (AppInfo.instance.isDebuggable()) {
            if (Build.DEVICE.contains("generic_x86")) {
                // If emulator, just open a browser
                return IntentNavTarget(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://example.org")
                    ),
                    paymentRequestCode
                )
            }
        }
        // init runs on every call, so the shared SDK instance is bound to this merchant before the
        // intent is built; the capture type is set on the instance, not on the payment.
        val mobilePay = dk.danskebank.mobilepay.sdk.MobilePay.getInstance()
        mobilePay.init(merchantId, dk.danskebank.mobilepay.sdk.Country.DENMARK)
        val payment = dk.danskebank.mobilepay.sdk.model.Payment()
        mobilePay.setCaptureType(dk.danskebank.mobilepay.sdk.CaptureType.RESERVE)
        // Going through the float's string keeps its shortest decimal form: 0.1f becomes 0.1,
        // whereas converting the float to a double first would give 0.100000001490116119384765625.
        val bd = BigDecimal(orderTotal.toString())
        payment.setProductPrice(bd)
        payment.setOrderId(orderId)
        return IntentNavTarget(
            mobilePay.createPaymentIntent(payment),
            paymentRequestCode
        )
    }

    override fun isSupportedOnDevice(): Boolean {
        return true
    }
}
