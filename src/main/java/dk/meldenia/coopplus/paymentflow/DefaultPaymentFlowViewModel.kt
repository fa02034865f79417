/*
 * Runs the default scan-and-pay checkout: activate() registers a payment from paymentInfo, then
 * checks which ways of paying the user has, then hands the payment to the base class for status
 * polling. startPayment registers the payment with the repository, then runs the payment-method
 * check next to a 2.5 s minimum wait, and only then starts polling and moves to
 * WAITING_FOR_AMOUNT. The results are cached in the payment and canPayWithApp fields, so a second
 * activation does not register the payment again. Status updates pass through handlePaymentState,
 * which ignores most states unless app payment is possible. paymentInfo must be set before
 * activate(), and every member that reads payment needs it to exist first.
 */
package dk.meldenia.coopplus.paymentflow

import dk.meldenia.coopplus.ScanPayAllowedFeature
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.accounts.data.AccountData
import dk.meldenia.coopplus.accounts.data.AccountRepository
import dk.meldenia.coopplus.accounts.data.AccountType
import dk.meldenia.coopplus.core.arch.retry.userConfirmsRetryOfErrorsMatching
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.navigation.target.NavTargets
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.core.tracking.TrackingEvents
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.tracking.extractTrackingParams
import dk.meldenia.coopplus.dashboard.DashboardActivity
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingReminderPolicy
import dk.meldenia.coopplus.newsfeed.data.NewsFeedRepository
import dk.meldenia.coopplus.payment.data.NewPaymentInfo
import dk.meldenia.coopplus.payment.data.Payment
import dk.meldenia.coopplus.payment.data.PaymentOptions
import dk.meldenia.coopplus.payment.data.PaymentState
import dk.meldenia.coopplus.payment.data.PaymentStatus
import dk.meldenia.coopplus.payment.data.card.CardRepository
import dk.meldenia.coopplus.payment.data.mobilepay.MobilePayGateway
import dk.meldenia.coopplus.payment.data.core.PaymentRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import timber.log.Timber

/**
 * The device-binding, news-feed, remote-log and user-session dependencies are only passed on to
 * the base class. The other repositories and managers are also kept as fields here.
 */
class DefaultPaymentFlowViewModel(
    private val paymentRepository: PaymentRepository,
    private val tracker: TrackingManager,
    private val mobilePayManager: MobilePayGateway,
    private val featureManager: FeatureToggles,
    private val paymentSettingsRepository: CardRepository,
    private val accountsRepository: AccountRepository,
    persistDBTimestampUseCase: DeviceBindingReminderPolicy,
    newsFeedRepository: NewsFeedRepository,
    remoteLogProvider: Provider<RemoteLog>,
    userRepository: UserSession
) : BasePaymentFlowViewModel(accountsRepository, newsFeedRepository, mobilePayManager, remoteLogProvider,
        userRepository, persistDBTimestampUseCase) {

    /**
     * Null means the payment-method check has not finished yet; handlePaymentState treats null the
     * same as false.
     */
    private var canPayWithApp: Boolean? = null
    /**
     * Assigned only when createPayment succeeds. retailGroup, title, storeName,
     * paymentStatusSource, onPaymentCleared and processConfirmedPayment all read it and throw if
     * it is still unset.
     */
    private lateinit var payment: Payment
    /**
     * Must be assigned by the caller before activate(); otherwise activate() throws
     * IllegalStateException.
     */
    lateinit var paymentInfo: NewPaymentInfo

    /**
     * A missing balance becomes null and then false through the == true check. A zero balance is
     * also false even when spending is allowed, for example balance 0 with isAllowedToSpend true.
     */
    private fun hasSpendableBalance(accounts: AccountData, type: AccountType): Boolean {
        return accounts.getBalanceData(type).orNull()?.let {
            it.balance > 0 && it.isAllowedToSpend
        } == true
    }

    /**
     * Runs the check only once and caches the answer. A retriable error is retried only when the
     * user confirms; any other error reaches the error handler in startPayment.
     */
    private fun checkCanPayWithApp(): Completable {
        return when {
            this.canPayWithApp != null -> Completable.complete()
            else -> {
                checkPaymentMethodsAvailable()
                    .retryWhen(userConfirmsRetryOfErrorsMatching {
                        (it.toAppError().isPaymentOpRetriable())
                    })
                    .doOnSuccess { this.canPayWithApp = it }
                    .ignoreElement()
            }
        }
    }

    private fun observeCardPaymentSettings(): Single<Boolean> = paymentSettingsRepository.hasActiveCard()

    /**
     * The account data is read only after load(false) completes, and only its first emission is
     * used. If the data stream ends without emitting, firstOrError turns that into an error.
     */
    private fun observeBonusOrEmoneyAccounts(): Single<Boolean> {
        val obs = accountsRepository.load(false)
        return obs
            .andThen(accountsRepository.getAccountData())
            .firstOrError()
            .map {
                // BONUS is tested first, and EMONEY is looked up only when BONUS is not spendable.
                hasSpendableBalance(it, AccountType.BONUS)
                    ||
                    hasSpendableBalance(it, AccountType.EMONEY)
            }
    }

    /**
     * fromCallable postpones both MobilePay checks until someone subscribes, so each subscription
     * reads the values fresh.
     */
    private fun observeMobilePayUsable(): Single<Boolean> = Single.fromCallable {
        mobilePayManager.isAvailableForUser() && mobilePayManager.isSupportedOnDevice()
    }

    /**
     * If a payment already exists, this completes at once without a new request, so repeated calls
     * never register a second payment.
     */
    private fun createPayment(paymentInfo: NewPaymentInfo): Completable {
        return when {
            ::payment.isInitialized -> Completable.complete()
            else -> paymentRepository
                .createPayment(paymentInfo)
                .retryWhen(userConfirmsRetryOfErrorsMatching {
                    (it.toAppError().isPaymentOpRetriable())
                })
                .doOnSuccess {
                    payment = it
                    // Tracking gets null options because no payment options have been chosen when
                    // the payment is registered.
                    tracker.trackEventWithParams(TrackingEvents.paymentRegister, payment.extractTrackingParams(null))
                }
                .ignoreElement()
        }
    }

    override val flowType = FlowType.DEFAULT

    /**
     * Checks, in this order, whether MobilePay, a card or a spendable bonus/e-money balance can be used to pay.
     */
    protected open fun checkPaymentMethodsAvailable(): Single<Boolean> = when {
        // With the feature off the answer is always false. Otherwise each source is asked only if
        // the one before it said no. Example: no MobilePay and no active card, but a bonus balance
        // of 50 that may be spent, gives true.
        featureManager.isEnabled(ScanPayAllowedFeature) ->
            observeMobilePayUsable().flatMap { mobilePayEnabled ->
                when {
                    mobilePayEnabled -> Single.just(true)
                    else -> observeCardPaymentSettings()
                }
            }.flatMap { paymentOptions ->
                when {
                    paymentOptions -> Single.just(true)
                    else -> observeBonusOrEmoneyAccounts()
                }
            }
        else -> Single.just(false)
    }

    override val retailGroup: RetailGroup get() = payment.storeInfo.retailGroup

    override fun createConfirmMobilePayStep(): Completable = paymentRepository.confirmMobilePayment(payment)

    protected fun startPayment(paymentInfo: NewPaymentInfo) {
        Timber.i("Initializing payment with %s", paymentInfo)
        // doOnComplete also runs when the payment already existed, so the state becomes REGISTERED
        // either way. The merge finishes only after both the check and the 2500 ms timer are done,
        // and an error in the check fails the whole chain.
        createPayment(paymentInfo)
            .doOnComplete { flowState = FlowState.REGISTERED }
            .andThen(Completable.mergeArray(checkCanPayWithApp(), Completable.timer(2500, TimeUnit.MILLISECONDS)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Timber.i("New payment created: %s", payment)
                startStatusPolling()
                // Polling starts even when no payment method is available. In that case
                // handlePaymentState reacts only to CONFIRMED and CANCELLED.
                when (canPayWithApp) {
                    true -> flowState = FlowState.WAITING_FOR_AMOUNT
                    else -> Timber.w("No payment options are available for purchase flow")
                }
            }, {
                showError(it, "Failed to create payment:")
            }).disposeOnDestroy()
    }

    override fun paymentStatusSource(): Single<PaymentStatus> = paymentRepository.getPaymentStatus(payment)

    override val title: String get() = payment.paymentId

    override fun handlePaymentState(state: PaymentState) {
        // When canPayWithApp is false or null, only CONFIRMED and CANCELLED pass through; every
        // other state is dropped without effect.
        val shouldHandlePaymentState = (canPayWithApp == true
            || state == PaymentState.CONFIRMED
            || state == PaymentState.CANCELLED)

        if (shouldHandlePaymentState) {
            when (state) {
                PaymentState.CANCELLED -> {
                    // Read before cancelPayment runs, so the choice of dialog reflects the step
                    // that was active when the cancellation arrived.
                    val wasPaymentStepActive = isPaymentStepActive()
                    // CPP_STATE tells onCancelling not to send a cancel request back for a payment
                    // that is already cancelled.
                    cancelPayment(CancellationReason.CPP_STATE)
                    when {
                        wasPaymentStepActive -> {
                            // Navigation waits until the dialog is dismissed. If content is null,
                            // nothing is shown and the user is not navigated.
                            content?.showDismissibleDialog2(
                                R.string.payment_cancelled_title,
                                R.string.payment_cancelled_body
                            )?.subscribe {
                                content?.navigateTo(NavTargets.secondTarget)
                            }?.disposeOnDestroy()

                            remoteLogProvider.get()
                                .errorId("payment", "cancelPayment", 11)
                                .level(RemoteLog.Level.INFO)
                                .message("Received payment cancellation status from POS")
                                .extraProperty("store_name", storeName)
                                .submit()
                        }
                        else -> content?.navigateTo(NavTargets.secondTarget)
                    }
                }
                else -> super.handlePaymentState(state)
            }
        }
    }

    override val storeName: String
        get() = payment.storeInfo.storeName

    override fun activate() {
        super.activate()

        // The first two states fall through to the start-up code below. Every other state counts
        // as a resume of a flow already under way.
        when (flowState) {
            FlowState.UNINITIALIZED, FlowState.INITIALIZING -> {
            }
            else -> {
                when (flowState) {
                    FlowState.CANCELLED -> {
                        // Cancelled before any payment was registered: show the cancellation dialog and leave.
                        if (!::payment.isInitialized) {
                            Timber.d("Payment (state=%s) is cancelled.", flowState)
                            content?.showDismissibleDialog2(
                                R.string.payment_cancelled_title,
                                R.string.payment_cancelled_body
                            )?.subscribe {
                                content?.navigateTo(NavTargets.secondTarget)
                            }?.disposeOnDestroy()
                            return
                        }
                    }
                    else -> Unit
                }
                Timber.d("Payment (state=%s) already in progress: %s", flowState, if (::payment.isInitialized) payment else null)
                // Only a payment that was actually registered is polled again.
                when {
                    ::payment.isInitialized -> startStatusPolling()
                }
            }
        }

        // This check also runs for resumed flows, so paymentInfo must be set on every activation.
        if (!::paymentInfo.isInitialized) throw IllegalStateException("PaymentInfo must be set before `onActive()`")
        // INITIALIZING means startPayment is already running, so only UNINITIALIZED starts a new
        // payment.
        if (flowState == FlowState.UNINITIALIZED) {
            flowState = FlowState.INITIALIZING
            startPayment(paymentInfo)
        }
    }

    /**
     * Shows 0 until the first status with an amount arrives.
     */
    override val amount get() = paymentStatus?.amount?.value ?: 0f

    // A CPP_STATE reason means the payment is already cancelled, so no cancel request is sent again.
    override fun onCancelling(reason: CancellationReason) {
        // Cancel payment if valid.
        if (reason != CancellationReason.CPP_STATE && ::payment.isInitialized && isPaymentStepActive()) {
            // RetryWithBackoff waits 500, 1000, 2000 and 4000 ms before the retries; the fifth
            // error is thrown on.
            paymentRepository
                .cancelPayment(payment)
                .retryWhen(RetryWithBackoff<Throwable, Unit>())
                .subscribeBy(onError = {
                    Timber.e(it, "Failed to cancel payment:")
                })
        }
    }

    /**
     * Navigation to the dashboard is delayed 3.5 s, but the completion tracking event below is
     * sent at once.
     */
    override fun onPaymentCleared() {
        Observable
            .timer(3500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                content?.navigateTo(DashboardActivity.createNavTarget())
            }.disposeOnDestroy()
        tracker.trackEventWithParams(TrackingEvents.scanAndPayCompleted, payment.extractTrackingParams(confirmedPaymentOptions))
    }

    override fun processConfirmedPayment(options: PaymentOptions): Completable {
        Timber.i("Processing confirmed payment %s with options: %s", payment.paymentId, options)
        // Each status the confirmation returns is handed to handlePaymentStatus before completion.
        // observeOn moves only the completion or error signal to the main thread.
        return paymentRepository
            .confirmPayment(payment, options)
            .doOnSuccess(this::handlePaymentStatus)
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
    }
}
