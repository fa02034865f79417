/*
 * Supplies the payment flow's navigation directions from two sources, merged in
 * observeDestinations. One source is explicit requests pushed through a relay by
 * showPaymentMethods, navigateToStart and navigateToPaymentOptions. The other is
 * PaymentSessionController's session states, each mapped to a screen. Back presses are always
 * reported as handled.
 */
package dk.meldenia.coopplus.payment.navigation

import androidx.navigation.NavDirections
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.payment.PaymentNavigation as PaymentNavigationDirections
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController.SessionState
import dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorDirections
import dk.meldenia.coopplus.payment.options.PaymentOptionsDirections
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class PaymentNavigation(
    private val paymentFlowManager: PaymentSessionController
) : BaseNavigationHost() {
    /**
     * A PublishRelay neither buffers nor terminates, so directions accepted while nothing
     * subscribes to observeDestinations are dropped.
     */
    private val navigationRelay = PublishRelay
        .create<NavDirections>()

    /**
     * The base result is ignored; returning true always consumes the back press within this host.
     */
    override fun isBackPressHandled(): Boolean {
        super.isBackPressHandled()
        return true
    }

    fun showPaymentMethods(availableMethods: List<PaymentMethod>) {
        navigationRelay.accept(
            PaymentOptionsDirections.toExternalMethodSelectorScreen(
                availableMethods.toTypedArray()
            )
        )
    }

    fun navigateToStart() {
        navigationRelay.accept(
            PaymentNavigationDirections.finishPaymentFlow()
        )
    }

    fun navigateToPaymentOptions() {
        navigationRelay.accept(
            PaymentExternalMethodSelectorDirections.toPopAction()
        )
    }

    override fun observeDestinations(): Observable<NavDirections> {
        return Observable.merge(
            navigationRelay,
            buildStateDirections()
        )
    }

    /**
     * Mapping happens on the main thread, and distinctUntilChanged drops a direction equal to the
     * previous one, so repeated states leading to the same screen don't navigate again.
     */
    private fun buildStateDirections(): Observable<NavDirections> {
        return paymentFlowManager
            .stateStream
            .observeOn(AndroidSchedulers.mainThread())
            .map { flowState ->
                when (flowState) {
                    // Processing and Ready both lead to the loading screen.
                    SessionState.Processing,
                    SessionState.Ready ->
                        PaymentNavigationDirections.toPaymentLoadingScreen()
                    SessionState.Initializing ->
                        PaymentNavigationDirections.toPaymentOptionsScreen()
                    is SessionState.InsertingPin ->
                        PaymentNavigationDirections.toPaymentPinCodeScreen()
                    is SessionState.WaitingForCapture ->
                        PaymentNavigationDirections.toPaymentProcessingScreen()
                    is SessionState.WaitingForMobilePayPayment ->
                        PaymentNavigationDirections.toPaymentMobilePayScreen()
                    is SessionState.Completed ->
                        PaymentNavigationDirections.toPaymentCompleteScreen()
                    is SessionState.Inactive,
                    is SessionState.Cancelled -> {
                        // An ended or cancelled session goes to the target the controller
                        // supplies, or exits the payment flow when it supplies none.
                        paymentFlowManager.getNavigationTarget()
                            ?: PaymentNavigationDirections.finishPaymentFlow()
                    }
                }
            }
            .distinctUntilChanged()
    }
}
