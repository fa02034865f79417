/*
 * Runs the payment screen's state machine. A payment status is polled every two seconds from
 * paymentStatusSource, and handlePaymentState maps its state onto flowState. The flowState setter
 * then rebinds currentScreen and runs side effects in onFlowStateChanged. User choices arrive
 * through payWithMethods or confirmPayment, which both pass through confirmPaymentFlow into the
 * subclass's processConfirmedPayment; failures go through showError and then handlePaymentError.
 * For MobilePay, startMobilePay navigates out and activate later calls createConfirmMobilePayStep,
 * while confirmPayment needs the options stored by an earlier payWithMethods.
 */
package dk.meldenia.coopplus.paymentflow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.annotation.Keep
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.accounts.data.AccountRepository
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.retry.userConfirmsRetryOfErrorsMatching
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingReminderPolicy
import dk.meldenia.coopplus.newsfeed.data.NewsFeedRepository
import dk.meldenia.coopplus.payment.data.PaymentMethod
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.payment.data.core.InsufficientFundsError
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway
import dk.meldenia.coopplus.paymentflow.methods.ChooseMethodsView
import io.brivafen.utils.bindable
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.ViewModelState
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Single
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class BasePaymentFlowViewModel(
    private val accountsRepository: AccountRepository,
    private val newsFeedRepository: NewsFeedRepository,
    private val mobilePayManager: MobilePayGateway,
    protected val remoteLogProvider: javax.inject.Provider<RemoteLog>,
    private val userRepository: UserSession,
    private val persistDBTimestampUseCase : DeviceBindingReminderPolicy
) : BaseViewModel<BasePaymentFlowViewModel.PaymentFlowView>(),
    ChooseMethodsView {

    /**
     * The setter acts only on a real change: it logs, rebinds the screen, then runs
     * onFlowStateChanged, so the screen is already switched when side effects such as
     * completePayment run. Assigning the current value again does nothing, so a repeated
     * WAITING_FOR_CAPTURE does not restart its 90-second timer.
     */
    protected open var flowState = FlowState.UNINITIALIZED
        set(value) {
            if (field != value) {
                field = value
                Timber.d("Payment flow state updated to: %s", value)
                updateScreen(value)
                onFlowStateChanged(value)
            }
        }

    /**
     * Holds the last status handled; handlePaymentStatus compares by equality against it to drop
     * repeated polls.
     */
    protected var paymentStatus: PaymentStatus? = null
        private set

    /**
     * True from the moment startMobilePay navigates out until onMobilePayReturned. It blocks a
     * second launch and tells activate that the user is coming back from MobilePay.
     */
    private var mobilePayInitiated = false

    /**
     * Backs the default shouldKeepPolling. Since this class never reassigns it, deactivate stops
     * polling unless a subclass overrides shouldKeepPolling.
     */
    private var keepPollingInBackground = false

    /**
     * Written by confirmPaymentFlow and read by confirmPayment. Reading it before the first write
     * throws, which is why showError checks isInitialized.
     */
    protected lateinit var confirmedPaymentOptions: PaymentOptions
        private set

    /**
     * Non-null exactly while polling runs; startStatusPolling uses it as its "already polling"
     * flag.
     */
    private var statusPollingDisposable: Disposable? = null

    // 131 and 210 are the data binding field ids of the two properties
    var currentScreen: PaymentFlowScreen? by bindable(null, 131)
        protected set

    var isInProgress: Boolean by bindable(false, 210)

    @SuppressLint("CheckResult")
    open fun handleBack(): Boolean {
        if (flowState == FlowState.INSERTING_PIN) {
            flowState = FlowState.CHOOSING_PAYMENT_OPTION
            return true
        }
        if (flowState == FlowState.CANCELLED ||
            flowState == FlowState.REGISTERED ||
            flowState == FlowState.WAITING_FOR_AMOUNT
        ) {
            return false
        }
        if (isChoosingPaymentOption() && isSelfShopping()) {
            cancelPayment(CancellationReason.USER)
            return true
        }
        if (isChoosingPaymentOption() && !isSelfShopping()) {
            // The dialog answers asynchronously, so this method returns true at once.
            // Cancellation, the remote log entry and home navigation happen only on a yes.
            content?.showDialog(
                R.string.payment_confirm_cancel_dialog_title, R.string
                    .payment_confirm_cancel_dialog_body, R.string.button_yes, R.string.button_no
            )
                ?.subscribe { confirmed ->
                    if (confirmed) {
                        cancelPayment(CancellationReason.USER)
                        remoteLogProvider.get().errorId("payment", "cancelPayment", 10)
                            .level(RemoteLog.Level.INFO)
                            .message("User explicitly cancelled the payment")
                            .extraProperty("store_name", storeName ?: "?")
                            .submit()
                        navigateHome()
                    }
                }
        }
        // Any other state, such as WAITING_FOR_CAPTURE or WAITING_FOR_MOBILE_PAY_PAYMENT, swallows
        // the back press without doing anything.
        return true
    }
    open fun navigateHome() {
        content?.navigateTo(NavTargets.home())
    }

    override fun onDestroy() {
        super.onDestroy()
        stopPolling()
    }

    override fun activate() {
        super.activate()
        // The user is back from the MobilePay app; the confirm step runs only if the flow is still
        // waiting for that payment.
        if (mobilePayInitiated) {
            if (flowState == FlowState.WAITING_FOR_MOBILE_PAY_PAYMENT) {
                onMobilePayReturned()
            }
        }

        // The timer is disposed on deactivate and restarted on each activate, so the ten minutes
        // count only uninterrupted active time. When it fires, the TimeoutException goes through
        // showError like any payment error.
        val timeoutSubscription =
            Completable.timer(10L, TimeUnit.MINUTES, AndroidSchedulers.mainThread())
                .subscribe { showError(TimeoutException(), "Payment flow took too long:") }
        disposeOnInactive(timeoutSubscription)
    }

    override fun deactivate() {
        super.deactivate()
        if (!shouldKeepPolling()) {
            stopPolling()
        }
    }

    final override fun payWithMethods(options: List<Pair<String, PaymentMethod.Type>>):
            Completable {

        // card payments update the device binding reminder
        if (!options.none { it.second == PaymentMethod.Type.CARD })
            persistDBTimestampUseCase.setReminderDelay()

        return confirmPaymentFlow(PaymentOptions(options.map { it.first }))
    }

    abstract fun processConfirmedPayment(paymentOptions: PaymentOptions): Completable

    protected fun handlePaymentStatus(newPaymentStatus: PaymentStatus) {
        // ignore repeated identical status updates
        if (paymentStatus == newPaymentStatus) {
            return
        }
        paymentStatus = newPaymentStatus
        Timber.d("Payment status updated: %s", paymentStatus)
        // flowState is updated before onPaymentStatusChanged, so subclass hooks already see the
        // new flow state.
        handlePaymentState(paymentStatus!!.state)
        onPaymentStatusChanged(newPaymentStatus)
    }

    protected abstract fun paymentStatusSource(): Single<PaymentStatus>

    protected open fun handlePaymentState(state: PaymentState) {
        // States not listed leave flowState unchanged. For example, CONFIRMED becomes COMPLETED,
        // and the setter then runs completePayment.
        when (state) {
            PaymentState.WAITING_FOR_AMOUNT -> flowState =
                FlowState.WAITING_FOR_AMOUNT
            PaymentState.WAITING_FOR_CONFIRMATION -> flowState =
                FlowState.CHOOSING_PAYMENT_OPTION
            PaymentState.WAITING_FOR_CAPTURE -> flowState =
                FlowState.WAITING_FOR_CAPTURE
            PaymentState.CONFIRMED -> flowState =
                FlowState.COMPLETED
            PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT -> flowState =
                FlowState.WAITING_FOR_MOBILE_PAY_PAYMENT
            else -> Unit
        }
    }

    private fun completePayment() {
        // The result is set before polling stops and the subclass hook runs; the delayed refresh
        // is scheduled last.
        content?.setPaymentResult(Activity.RESULT_OK)
        stopPolling()
        onPaymentCleared()
        scheduleRefresh()
    }

    private fun onMobilePayReturned() {
        Timber.d("Returning from MobilePay app payment.. ")
        mobilePayInitiated = false
        // userConfirmsRetryOfErrorsMatching decides, for payment errors that count as retriable,
        // whether to retry. Any error that still ends the stream reaches showError on the main
        // thread.
        disposeOnDestroy(createConfirmMobilePayStep()
            .retryWhen(userConfirmsRetryOfErrorsMatching { it.toAppError().isPaymentOpRetriable() })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { showError(it, "Failed to confirm MobilePay step completion:") }))
    }

    protected abstract fun createConfirmMobilePayStep(): Completable

    private fun startMobilePay() {
        if (mobilePayInitiated) {
            return
        }
        // Needs a status received beforehand. checkNotNull throws IllegalStateException if the
        // merchant id, order id or amount is missing, after mobilePayInitiated is already true.
        val status = paymentStatus!!
        Timber.d("Initiating MobilePay payment with merchantId %s", status.merchantId)
        mobilePayInitiated = true
        val navTarget = mobilePayManager.createPaymentTarget(
            checkNotNull(status.merchantId), checkNotNull(status.mobilePayOrderId), checkNotNull(status
                .mobilePayAmount)
                .value,
            1
        )
        content?.navigateTo(navTarget)
    }

    @SuppressLint("CheckResult")
    private fun scheduleRefresh() {
        // interval(1, 10) ticks first after one second and then every ten, and take(3) stops it
        // after the ticks at 1 s, 11 s and 21 s. Each tick reloads accounts and refreshes the news
        // feed.
        io.reactivex.Observable.interval(1, 10, TimeUnit.SECONDS).take(3)
            .subscribe {
                accountsRepository.load(true, true)
                newsFeedRepository.refresh(true, true)
            }
    }

    protected open fun isChoosingPaymentOption(): Boolean {
        return flowState == FlowState.CHOOSING_PAYMENT_OPTION
    }

    protected open fun isSelfShopping() =
        (flowType == FlowType.SELF_SHOPPING_MOBILE || flowType ==
                FlowType.SELF_SHOPPING_TABLET)

    protected open fun shouldKeepPolling(): Boolean {
        return keepPollingInBackground
    }

    protected fun startStatusPolling() {
        if (statusPollingDisposable != null) {
            Timber.i("Already polling for payment status")
            return
        }
        // Polling never starts after destroy, and while inactive it starts only if
        // shouldKeepPolling allows it.
        if (state == ViewModelState.DESTROYED || (state == ViewModelState.INACTIVE && !shouldKeepPolling())) {
            Timber.w("Unable to start polling for payment status while %s", state)
            return
        }
        Timber.d("Initializing payment status polling...")
        // switchMapMaybe abandons a status request still pending when the next two-second tick
        // arrives. onErrorComplete turns a failed request into no value, so one network error does
        // not end polling.
        statusPollingDisposable = io.reactivex.Observable.interval(2L, TimeUnit.SECONDS)
            .switchMapMaybe { paymentStatusSource().toMaybe().onErrorComplete() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { status -> handlePaymentStatus(status) }
    }

    protected fun stopPolling() {
        // Calling this again, or when not polling, does nothing.
        statusPollingDisposable?.let {
            Timber.d("Stopping payment status polling...")
            it.dispose()
            statusPollingDisposable = null
        }
    }

    fun confirmPayment(pinCode: String): Completable {
        // Repeats the previous attempt's options with the PIN added; this requires
        // confirmPaymentFlow to have run before.
        val options = confirmedPaymentOptions.copy(pin = pinCode)
        return confirmPaymentFlow(options)
    }

    private fun confirmPaymentFlow(paymentOptions: PaymentOptions): Completable {
        // Stored before subscription, so the options are kept for a later PIN retry even if this
        // attempt fails.
        confirmedPaymentOptions = paymentOptions
        // isInProgress turns on at subscribe. On success it stays on until a later flow state
        // change clears it in onFlowStateChanged. doOnError still passes the error on to the
        // caller.
        return processConfirmedPayment(paymentOptions)
            .doOnSubscribe { isInProgress = true }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { e: Throwable ->
                showError(e, "Failed to confirm payment:")
                isInProgress = false
            }
    }

    protected open fun onFlowStateChanged(state: FlowState) {
        // Each handled state clears isInProgress, since a polled status has moved the flow past
        // the confirmation request.
        when (state) {
            FlowState.COMPLETED -> {
                isInProgress = false
                completePayment()
            }
            FlowState.CANCELLED -> {
                isInProgress = false
            }
            FlowState.WAITING_FOR_MOBILE_PAY_PAYMENT -> {
                isInProgress = false
                startMobilePay()
            }
            FlowState.WAITING_FOR_CAPTURE -> {
                isInProgress = false
                // The state is checked when the timer fires, so a capture that arrives within 90
                // seconds ends the wait silently. The timer lives until destroy, not deactivate.
                disposeOnDestroy(Completable.timer(90, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        if (flowState == FlowState.WAITING_FOR_CAPTURE) {
                            showError(
                                PosConfirmationTimeoutException(),
                                "Failed to receive POS confirmation due to timeout"
                            )
                        }
                    })
                // The subclass hook runs right after the timer starts.
                onWaitingForCapture()
            }
            else -> Unit
        }
    }

    protected open fun onPaymentCleared() {
        // no-op
    }

    protected open fun onWaitingForCapture() {
        // no-op
    }

    protected open fun onPaymentStatusChanged(status: PaymentStatus) {
        // no-op
    }

    protected fun cancelPayment(reason: CancellationReason) {
        // A second cancel is logged as an error and otherwise ignored.
        if (flowState == FlowState.CANCELLED) {
            Timber.e(IllegalStateException
            ("Attempt to cancel already canceled payment"))
            return
        }
        Timber.i(
            "Cancelling payment while in %s state due to: %s", flowState, reason
        )
        // Polling stops first so no further status can arrive. onCancelling runs while flowState
        // still shows the state being left.
        stopPolling()
        onCancelling(reason)
        flowState = FlowState.CANCELLED
        // ERROR yields RESULT_FIRST_USER, and every other reason yields RESULT_CANCELED.
        content?.setPaymentResult(
            if (reason == CancellationReason.ERROR) Activity.RESULT_FIRST_USER
            else Activity.RESULT_CANCELED
        )
    }

    protected open fun onCancelling(reason: CancellationReason) {
        // no-op
    }

    override fun showError(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
        // Only the insufficient-funds and POS-timeout exceptions are sent to the remote log here,
        // with ids 4 and 5.
        val isInsufficientBalance = throwable is InsufficientFundsException
        if (isInsufficientBalance) {
            remoteLogProvider.get().errorId("payment", "confirmPayment", 4)
                .level(RemoteLog.Level.ERROR)
                .message("User doesn't have enough funds to make payment")
                .extraProperty("store_name", storeName ?: "?")
                .submit()
        } else if (throwable is PosConfirmationTimeoutException) {
            remoteLogProvider.get().errorId("payment", "confirmPayment", 5)
                .level(RemoteLog.Level.ERROR)
                .message("Too much time has passed without POS confirmation since user confirmed payment")
                .extraProperty("store_name", storeName ?: "?")
                .submit()
        }
        // The two known exception types get dedicated errors, and everything else goes through
        // toAppError.
        val error = when {
            isInsufficientBalance ->
                InsufficientFundsError(throwable.amount, amount)
            throwable is PosConfirmationTimeoutException ->
                BaseResourceError(
                    R.string.error_payment_pos_confirmation_timeout_title, R.string
                        .error_payment_pos_confirmation_timeout_message
                )
            else -> throwable.toAppError()
        }
        // PIN and card or account outcomes are expected user-facing results, so they skip the
        // detailed debug log.
        if (error != CppApiError.PIN_REQUIRED && error != CppApiError.INVALID_PIN &&
            error != CppApiError.CARD_PAYMENT_FAILED && error != CppApiError.ACCOUNT_BLOCKED
        ) {
            // The guard covers errors raised before any confirmation, such as the ten-minute
            // activation timeout.
            val options = if (::confirmedPaymentOptions.isInitialized) confirmedPaymentOptions else null
            Timber.e(
                throwable,
                "%s\nDebug info: state=%s, options=%s, status=%s",
                message,
                flowState,
                options,
                paymentStatus
            )
        }
        handlePaymentError(throwable, error)
    }

    protected open fun handlePaymentError(
        throwable: Throwable,
        error: AppError
    ) {
        // Branch order matters: a rejected retry wins over error classification, and PIN errors
        // are checked before the retriable test.
        if (throwable is RetryRejectedException) {
            cancelPayment(CancellationReason.USER)
            isInProgress = true
            val navTarget = DashboardActivity.createNavTarget()
            content?.navigateTo(navTarget)
        } else if (error == CppApiError.PIN_REQUIRED) {
            flowState = FlowState.INSERTING_PIN
            isInProgress = false
        } else if (error == CppApiError.INVALID_PIN) {
            flowState = FlowState.INSERTING_PIN
            content?.showErrorDialog2(error)?.subscribe()
            isInProgress = false
        } else if (error.isPaymentOpRetriable()) {
            content?.showErrorDialog2(error)?.subscribe()
            isInProgress = false
            if (flowState == FlowState.INSERTING_PIN && error is CppApiError) {
                // return from the PIN step to the payment options
                flowState = FlowState.CHOOSING_PAYMENT_OPTION
            }
        } else {
            // Any other error ends the flow with RESULT_FIRST_USER, and the dashboard opens once
            // the error dialog completes.
            cancelPayment(CancellationReason.ERROR)
            isInProgress = true
            content?.showErrorDialog2(error)?.subscribe {
                val navTarget = DashboardActivity.createNavTarget()
                content?.navigateTo(navTarget)
            }
        }
    }

    protected open fun isPaymentStepActive(): Boolean {
        // True for the states in which the user or the payment is mid-step, between choosing an
        // option and capture or MobilePay.
        return flowState == FlowState.CHOOSING_PAYMENT_OPTION ||
                flowState == FlowState.INSERTING_PIN ||
                flowState == FlowState.WAITING_FOR_CAPTURE ||
                flowState == FlowState.WAITING_FOR_MOBILE_PAY_PAYMENT
    }

    protected open fun updateScreen(flowState: FlowState) {
        // States without a mapping keep the current screen. COMPLETED in FREEMIUM also keeps it
        // instead of showing CompletedPaymentScreen.
        currentScreen = when (flowState) {
            FlowState.INITIALIZING -> PaymentFlowScreen.ActivityScreen
            FlowState.REGISTERED -> PaymentFlowScreen.RegisteredScreen(userRepository.getRole())
            FlowState.WAITING_FOR_AMOUNT -> PaymentFlowScreen.WaitingForAmountScreen
            FlowState.CHOOSING_PAYMENT_OPTION -> PaymentFlowScreen.MemberScreen
            FlowState.WAITING_FOR_CAPTURE,
            FlowState.WAITING_FOR_MOBILE_PAY_PAYMENT -> PaymentFlowScreen.ActivityScreen
            FlowState.INSERTING_PIN -> PaymentFlowScreen.NoticeScreen
            FlowState.COMPLETED -> if (flowType != FlowType.FREEMIUM)
                    PaymentFlowScreen.CompletedPaymentScreen(amount)
                else currentScreen
            else -> currentScreen
        }
    }

    override fun setLoading(loading: Boolean) {
        isInProgress = loading
    }

    @Keep
    enum class CancellationReason {
        USER,
        ERROR,
        CPP_STATE,
        SELF_CHECKOUT_FLOW_STATE
    }

    /**
     * UNINITIALIZED is the start value; since the setter ignores equal values, the first real
     * state always rebinds the screen.
     */
    enum class FlowState {
        UNINITIALIZED,
        INITIALIZING,

        REGISTERED,
        WAITING_FOR_AMOUNT,
        CHOOSING_PAYMENT_OPTION,
        INSERTING_PIN,
        WAITING_FOR_CAPTURE,
        WAITING_FOR_MOBILE_PAY_PAYMENT,

        COMPLETED,
        CANCELLED
    }

    enum class FlowType {
        DEFAULT,
        FREEMIUM,
        SELF_SHOPPING_MOBILE,
        SELF_SHOPPING_TABLET
    }

    interface PaymentFlowView : OverlayCommands {
        /**
         * Receives an Activity result code, Activity.RESULT_OK on completion, or RESULT_CANCELED
         * or RESULT_FIRST_USER on cancellation.
         */
        fun setPaymentResult(resultCode: Int, intent: Intent? = null)
    }
}
