/*
 * Routes the freemium feature. Navigation requests are pushed as NavDirections into a relay that
 * observeDestinations exposes. Input bundles and session data are fetched from FeatureCallbacks on
 * each read. Results travel back to the previous destination as bundles keyed request_conversion
 * or request_payment. A screen sets a result with setConversionResult or setPaymentResult. The
 * earlier destination reads it through conversionResult or paymentResult, which decode the bundle
 * with the ResultBundles functions.
 */
package dk.meldenia.coopplus.freemium.flow

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.core.navigation.target.CustomTabNavTarget
import dk.meldenia.coopplus.freemium.FreemiumFragmentDirections
import io.reactivex.Observable

/**
 * Contains the result Bundles (limited to Serializable and Parcelable types) and request Bundles specific to each destination in the living feature
 */
class FreemiumNavigator(
    private val activityEngine: ActivityTracker,
    private val featureCallbacks: FeatureCallbacks
) : BaseNavigationHost() {
    /**
     * A PublishRelay holds no value and never terminates, so directions accepted while nothing
     * subscribes are dropped.
     */
    private val navigationEvents = com.jakewharton.rxrelay2.PublishRelay.create<NavDirections>()

    /**
     * These getters keep no copy. Each access calls FeatureCallbacks again.
     */
    val requestArguments: Bundle? get() =
        featureCallbacks.getPaymentArguments()

    val paymentSession: PaymentSessionResult? get() =
        featureCallbacks.getPaymentSession()

    val conversionArguments: Bundle? get() =
        featureCallbacks.getConversionArguments()

    /** A current graph needs value from a previous graph */
    val conversionResult: ConversionResult? get() =
        consumePreviousResult("request_conversion")?.run(::fromConversionBundle)

    /** A current graph needs value from a previous graph */
    val paymentResult: PaymentResult? get() =
        consumePreviousResult("request_payment")?.run(::fromPaymentBundle)

    override fun observeDestinations(): Observable<NavDirections> =
        navigationEvents

    fun openDeepLink(link: Uri) {
        // The callback fires before the tab opens. If no activity is current, the link is not
        // opened, but the callback has still run.
        featureCallbacks.onDeepLink()
        val navTarget = CustomTabNavTarget(link)
        activityEngine.currentActivity?.navigateTo(navTarget)
    }

    /**
     * The defaults let callers pass only a guid or only an error. Calling with neither sends a
     * bundle with both values null.
     */
    fun setConversionResult(guid: String? = null, error: AppError? = null) {
        val resultBundle = toConversionBundle(guid, error)
        sendResultToPreviousDestination("request_conversion", resultBundle)
    }

    fun setPaymentResult(success: Boolean = false, cancelled: Boolean = false, error: AppError? = null) {
        val resultBundle = toPaymentBundle(success, cancelled, error)
        sendResultToPreviousDestination("request_payment", resultBundle)
    }

    /* Transitions */

    fun navigateToPaymentSession() {
        val action = FreemiumFragmentDirections.toMembershipConversionScreen()
        navigationEvents.accept(action)
    }

    fun navigateToPaymentResult(guid: String, receiptId: String, transactionId: String) {
        val action = FreemiumFragmentDirections.toMembershipPaymentScreen(guid, receiptId, transactionId)
        navigationEvents.accept(action)
    }

    fun navigateToConversion() {
        val action = FreemiumFragmentDirections.toFreemiumWizardFaqScreen()
        navigationEvents.accept(action)
    }
    /* Actions */

    fun retry() = featureCallbacks.onRetry()
    fun close() = featureCallbacks.onClose()
    fun onPaymentReceipt(receiptId: String, guid: String) =
        featureCallbacks.onPaymentReceipt(receiptId, guid)

}
