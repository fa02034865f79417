/*
 * Drives the PIN confirmation screen. submitPin reads the current subscription step once, runs the
 * repository call chosen by screenType with the entered pin, tracks the result, and on success
 * opens a success screen with a type-specific message. A failure clears the pin and shows an error
 * dialog. After that dialog, errors in closingErrors invalidate the overview and return to the
 * main screen, while any other error leaves the user here to retry.
 */
package dk.meldenia.coopplus.prime.onboarding.pin

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.data.PrimeError
import dk.meldenia.coopplus.prime.data.PrimeRepository
import dk.meldenia.coopplus.prime.data.PrimeSelectedSubscriptionManager
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingController
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingScreen
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository
import dk.meldenia.coopplus.prime.trackCreditGiven
import dk.meldenia.coopplus.prime.trackCreditRepay
import dk.meldenia.coopplus.prime.trackManualTopUpCompleted
import dk.meldenia.coopplus.prime.trackSubscriptionCanceled
import dk.meldenia.coopplus.prime.trackSubscriptionChanged
import dk.meldenia.coopplus.prime.trackSubscriptionCreated
import dk.meldenia.coopplus.prime.trackSubscriptionRenewed
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import javax.inject.Inject

class PrimePinCodeViewModel @Inject constructor(
    private val dialogManager: DialogPresenter,
    private val primeNavigator: PrimeNavigator,
    private val primeOnboardingCloseHandler: PrimeOnboardingController,
    private val primeRepository: PrimeRepository,
    private val topUpRepository: TopUpRepository,
    private val selectedSubscriptionManager: PrimeSelectedSubscriptionManager,
    private val stringResources: StringResolver,
    private val tracker: TrackingManager
) : BaseViewModel<OverlayCommands>() {

    /**
     * PrimePinCodeFragment assigns this when it creates the view model. If it is still null at
     * submit, the thrown IllegalArgumentException reaches showError through the error path.
     */
    var screenType: PinCodeScreenType? = null

    val closeAction: () -> Unit
        get() = { primeNavigator.shouldPopBackStack() }
    val navigateToPinAction: () -> Unit
        get() = { disposeOnInactive(primeOnboardingCloseHandler.observeOnboardingClose(PrimeOnboardingScreen.PIN)) }

    var isInProgress by createBindableField(false, BindingVariables.inProgress)
        private set
    /**
     * Bound to the entry field: submitPin sends this value and showError clears it.
     */
    var pinCode by createBindableField("", BindingVariables.pinCode)

    // Errors after which the user is sent back to the main screen
    private val closingErrors: List<AppError> = listOf(
        CppApiError.ACCOUNT_BLOCKED,
        CppApiError.PAYMENT_CARD_NOT_FOUND,
        CppApiError.CARD_PAYMENT_FAILED,
        CppApiError.FAILED_PAYMENT,
        CppApiError.NOT_ENOUGH_MONEY,
        CppApiError.SPENDING_NOT_ALLOWED,
        CppApiError.CARD_EXPIRED,
        CppApiError.FRAUD_ATTEMPT,
        CppApiError.FRAUD_DAILY_LIMIT,
        CppApiError.FRAUD_12_MONTHS_LIMIT,
        CppApiError.FRAUD_MAX_ACCOUNT_BALANCE_LIMIT,
        PrimeError.BLOCKED_PIN,
        PrimeError.PAYMENT_CARD_NOT_FOUND,
        PrimeError.DECLINED_TOP_UP,
        PrimeError.FRAUD_ATTEMPT,
        PrimeError.FRAUD_DAILY_LIMIT,
        PrimeError.FRAUD_12_MONTHS_LIMIT,
        PrimeError.FRAUD_MAX_ACCOUNT_BALANCE_LIMIT
    )

    /**
     * The error is mapped through toAppError. Only for CREATE_SUBSCRIPTION is a card error
     * replaced by a generic payment error, and the dialog's follow-up still receives the original
     * throwable.
     */
    private fun showError(throwable: Throwable) {
        pinCode = ""
        val error: AppError = throwable.toAppError().run {
            if (screenType == PinCodeScreenType.CREATE_SUBSCRIPTION && isCardError()) {
                BaseResourceError(
                    R.string.prime_payment_error_title,
                    R.string.prime_payment_error_body
                )
            } else this
        }
        // For example, PrimeError.PAYMENT_CARD_NOT_FOUND during creation is shown as the payment
        // error and, being in closingErrors, returns to main. PrimeError.NOT_ENOUGH_MONEY is shown
        // the same way, but only the CppApiError value is listed, so the user stays here.
        disposeOnInactive(
            dialogManager.showError(error)
                .subscribe { handleErrorDialogAction(throwable) }
        )
    }

    private fun handleErrorDialogAction(throwable: Throwable) {
        // Membership is checked by equality against the listed errors, and any other error leaves
        // navigation unchanged so the pin can be entered again.
        if (throwable.toAppError() !in closingErrors) return

        primeRepository.invalidateOverview()
        primeNavigator.openMain()
    }

    fun submitPin() {
        Timber.i("Pin code inserted")
        // doFinally resets this after either outcome, on the main thread because it follows
        // observeOn.
        isInProgress = true
        // Tied to destroy rather than inactivity, unlike the other subscriptions here, so the
        // request is not disposed when the screen merely goes inactive.
        disposeOnDestroy(
            selectedSubscriptionManager.observeStep()
                .firstOrError()
                .flatMapCompletable {
                    // The step is read once through firstOrError, so an empty stream fails with
                    // NoSuchElementException and reaches showError. Its amount and benefits feed
                    // only the subscription calls and their tracking.
                    val amount = it.amount
                    val extras = it.availableBenefits
                    // A null screenType throws here inside the chain, so RxJava delivers it to the
                    // error handler rather than crashing.
                    when (screenType ?: throw IllegalArgumentException("Illegal ScreenType")) {
                        // isProcessing is read when creation completes, so tracking records the
                        // repository's state after the call.
                        PinCodeScreenType.CREATE_SUBSCRIPTION -> primeRepository.createSubscription(amount, extras, pinCode)
                            .doOnComplete { tracker.trackSubscriptionCreated(primeRepository.isProcessing(), amount, extras) }
                        PinCodeScreenType.UPDATE_SUBSCRIPTION -> primeRepository.updateSubscription(amount, extras, pinCode)
                            .doOnComplete { tracker.trackSubscriptionChanged(amount, extras) }
                        PinCodeScreenType.CANCEL_SUBSCRIPTION -> primeRepository.cancelSubscription(pinCode)
                            .doOnComplete { tracker.trackSubscriptionCanceled() }
                        PinCodeScreenType.CANCEL_PENDING_SUBSCRIPTION -> primeRepository.cancelSubscription(pinCode)
                            .doOnComplete { tracker.trackSubscriptionCanceled() }
                        PinCodeScreenType.RENEW_SUBSCRIPTION -> primeRepository.renewSubscription(pinCode)
                            .doOnComplete { tracker.trackSubscriptionRenewed(amount, extras) }
                        PinCodeScreenType.PROCESS_MANUALLY -> primeRepository.processPayment(pinCode)
                        // Manual top-up ignores the step and takes the pending top-up's amount and
                        // id from TopUpRepository. Its Single result is tracked and then reduced
                        // to completion by ignoreElement, as for credit requests.
                        PinCodeScreenType.MANUAL_TOPUP -> topUpRepository.topUpEMoney(pinCode, topUpRepository.getPendingTopUpAmount().toFloat(), topUpRepository.getPendingTopUpId().toString())
                            .doOnSuccess { tracker.trackManualTopUpCompleted(it.amount.toInt()) }
                            .ignoreElement()
                        PinCodeScreenType.REQUEST_CREDIT -> topUpRepository.applyForCredit(pinCode)
                            .doOnSuccess { tracker.trackCreditGiven(topUpRepository.getCreditLimit()) }
                            .ignoreElement()
                        // Credit tracking reads the credit limit only after the call succeeds.
                        PinCodeScreenType.REPAY_CREDIT -> topUpRepository.repayCredit(pinCode)
                            .doOnComplete { tracker.trackCreditRepay(topUpRepository.getCreditLimit()) }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isInProgress = false }
                .subscribe({
                    // The null check repeats because screenType is a mutable property.
                    // PROCESS_MANUALLY and MANUAL_TOPUP share the manual top-up message.
                    val successMessageRes: Int = when (screenType ?: throw IllegalArgumentException("Illegal ScreenType")) {
                        PinCodeScreenType.CREATE_SUBSCRIPTION -> R.string.prime_success_create_subscription
                        PinCodeScreenType.UPDATE_SUBSCRIPTION -> R.string.prime_success_update_subscription
                        PinCodeScreenType.CANCEL_SUBSCRIPTION -> R.string.prime_success_cancel_subscription
                        PinCodeScreenType.CANCEL_PENDING_SUBSCRIPTION -> R.string.prime_success_cancel_pending_subscription
                        PinCodeScreenType.RENEW_SUBSCRIPTION -> R.string.prime_success_renew_subscription
                        PinCodeScreenType.PROCESS_MANUALLY -> R.string.prime_success_manual_topup
                        PinCodeScreenType.MANUAL_TOPUP -> R.string.prime_success_manual_topup
                        PinCodeScreenType.REQUEST_CREDIT -> R.string.prime_success_request_credit
                        PinCodeScreenType.REPAY_CREDIT -> R.string.prime_success_repay_credit
                    }
                    val message = stringResources.getString(successMessageRes)
                    primeNavigator.openSuccess(message)
                }, {
                    showError(it)
                })
        )
    }

    /**
     * Returns true only for these five PrimeError values, so CppApiError values never match.
     */
    private fun AppError.isCardError(): Boolean {
        return this == PrimeError.PAYMENT_CARD_NOT_FOUND
                || this == PrimeError.DECLINED_TOP_UP
                || this == PrimeError.NOT_ENOUGH_MONEY
                || this == PrimeError.SPENDING_NOT_ALLOWED
                || this == PrimeError.FAILED_PAYMENT
    }
}
