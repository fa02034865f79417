/*
 * Runs a four-step membership wizard (profile, PIN and card, membership conversion, payment info)
 * and builds each step's row data from a single `currentStep` value. `activate` reads PIN and card
 * status, then creates a receipt on the io scheduler. It also watches the bonus balance and
 * consumes the results other screens left on the navigator, each of which may move `currentStep`
 * forward through `completeStep`. `hasPinCode`, `hasCard`, `receiptId` and `guid` are filled by
 * different paths and read later by the click handlers. Completing the last step tracks the
 * upgrade, logs the user out and opens the login deep link.
 */
package dk.meldenia.coopplus.freemium.wizard

import android.app.Activity
import dk.meldenia.coopplus.bonus.domain.factories.ObserveAccountsUseCase
import dk.meldenia.coopplus.core.arch.controllers.ScreenViewModel
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.getErrorResult
import dk.meldenia.coopplus.core.auth.AuthenticationManager
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.EnrollmentError
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.ui.WizardStepData
import dk.meldenia.coopplus.core.ui.WizardStepState
import dk.meldenia.coopplus.freemium.FreemiumIds
import dk.meldenia.coopplus.freemium.FreemiumTrackingEvents
import dk.meldenia.coopplus.freemium.FreemiumWizardScreens
import dk.meldenia.coopplus.freemium.R
import dk.meldenia.coopplus.freemium.flow.FreemiumNavigator
import dk.meldenia.coopplus.core.utils.extensions.formatToCash
import dk.meldenia.coopplus.payment.data.card.CardRepository
import dk.meldenia.coopplus.payment.data.core.PaymentRepository
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import timber.log.Timber

/**
 * Both `featureNavigator` and `navigator` are `FreemiumNavigator`s: `navigator` is read for
 * results left by earlier screens, and `featureNavigator` is used to move on.
 */
internal class FreemiumWizardViewModel(
    private val dialogManager: DialogPresenter,
    private val featureNavigator: FreemiumNavigator,
    private val getBonusBalanceUseCase: ObserveAccountsUseCase,
    private val paymentCardRepository: CardRepository,
    private val paymentRepository: PaymentRepository,
    private val pinCodeRepository: PinCodeRepository,
    private val stringResources: StringResolver,
    private val authenticationManager: AuthenticationManager,
    private val remoteLogProvider: Provider<RemoteLog>,
    private val navigator: FreemiumNavigator,
    private val tracker: TrackingManager
) : BaseViewModel<ScreenViewModel>() {

    /**
     * Bound to the ids of all four step rows, because a change of the current step alters the
     * state of every row. It starts at `PIN_AND_CARD`, so `PROFILE` always shows as completed.
     */
    private var currentStep by createBindableFields(
        FreemiumStep.PIN_AND_CARD,
        FreemiumIds.profileStep,
        FreemiumIds.pinCardStep,
        FreemiumIds.membershipStep,
        FreemiumIds.paymentInfoStep
    )
    /**
     * Starts true and is cleared when the initial load ends, whether it succeeds or fails. The
     * logout after conversion sets it again.
     */
    var isInProgress by createBindableField(true, FreemiumIds.inProgress)
        private set
    /**
     * Stays null until the first balance arrives. It is bound to the payment info row, whose body
     * text depends on it.
     */
    private var bonusAmount: Float? by createBindableField<Float?>(null, FreemiumIds.paymentInfoStep)

    private var hasPinCode = false
    private var hasCard = false
    /**
     * Set only when `createFreemiumReceipt` succeeds. `handleStepPaymentInfo` and `submitReceipt`
     * read it and depend on that load having finished.
     */
    private lateinit var receiptId: String
    /**
     * Filled from the membership conversion result in `handleMembershipResult`.
     */
    lateinit var guid: String

    val popBackStackAction: () -> Unit = { navigator.shouldPopBackStack() }

    override fun activate() {
        super.activate()

        // The receipt is created only after the payment details sync succeeds. On any error,
        // `handleDataLoadError` shows a dialog and leaves the screen.
        disposeOnInactive(
            syncPaymentDetails()
                .andThen(loadReceiptId())
                .doAfterTerminate { isInProgress = false }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = ::handleDataLoadError
                )
        )

        // A failed balance load is only logged, so `bonusAmount` stays null and the payment info
        // body stays empty.
        disposeOnInactive(
            getBonusBalanceUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bonusBalance ->
                    bonusAmount = bonusBalance.balance.value
                }, { e ->
                    Timber.e(e, "Bonus balance load failed:")
                })
        )

        // These handlers run synchronously, so `completeStep` sees `currentStep` as it stands
        // before the async sync above can complete `PIN_AND_CARD`.
        handleCardSetupResult()
        handlePinCardResult()
        handleMembershipResult()
        submitReceipt()
        handlePaymentInfoResult()
    }

    fun createProfileStep() =
        WizardStepData(
            number = FreemiumStep.PROFILE.value,
            title = stringResources.getString(R.string.freemium_wizard_step1_header),
            description = stringResources.getString(R.string.freemium_wizard_step1_body),
            state = stepStateFor(FreemiumStep.PROFILE),
            onClickListener = {}
        )

    fun createPinCardStep() =
        WizardStepData(
            number = FreemiumStep.PIN_AND_CARD.value,
            title = stringResources.getString(R.string.freemium_wizard_step2_header),
            description = stringResources.getString(R.string.freemium_wizard_step2_body),
            state = stepStateFor(FreemiumStep.PIN_AND_CARD),
            onClickListener = ::handleStepPinCard
        )

    fun createMembershipStep() =
        WizardStepData(
            number = FreemiumStep.MEMBERSHIP_CONVERSION.value,
            title = stringResources.getString(R.string.freemium_wizard_step3_header),
            description = stringResources.getString(R.string.freemium_wizard_step3_body),
            state = stepStateFor(FreemiumStep.MEMBERSHIP_CONVERSION),
            onClickListener = ::handleStepMembershipConversion
        )

    fun createPaymentInfoStep() =
        WizardStepData(
            number = FreemiumStep.PAYMENT_INFO.value,
            title = stringResources.getString(R.string.freemium_wizard_step4_header),
            description = getBonusBodyText(),
            state = stepStateFor(FreemiumStep.PAYMENT_INFO),
            onClickListener = ::handleStepPaymentInfo
        )

    /**
     * The balance is compared against 200. For example, null gives an empty text, 0 gives the zero
     * text, 250 gives the 200 text, and 150 gives the formatted text with 50 (200 − 150).
     */
    private fun getBonusBodyText(): String {
        Timber.d("FreemiumWizard bonus = $bonusAmount")
        return when {
            bonusAmount == null -> ""
            bonusAmount == 0.0f -> stringResources.getString(R.string.freemium_wizard_step4_body_0)
            (bonusAmount ?: 0.0f) >= 200.0f -> stringResources.getString(R.string.freemium_wizard_step4_body_200)
            else -> stringResources.getStringFormatted(
                R.string.freemium_wizard_step4_body_other,
                (200 - (bonusAmount ?: 0.0f)).formatToCash()
            )
        }
    }

    /**
     * Runs both checks together and treats the locked-PIN result as "has a PIN". It switches to
     * the main thread to update state and the step, then back to io for `loadReceiptId`. The step
     * advances only when both checks are true.
     */
    private fun syncPaymentDetails() =
        Singles.zip(pinCodeRepository.isPinCodeLocked(), paymentCardRepository.hasActiveCard())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { (hasPin, hasActiveCard) ->
                hasPinCode = hasPin
                hasCard = hasActiveCard
                if (hasPinCode && hasCard) {
                    completeStep(FreemiumStep.PIN_AND_CARD)
                }
            }
            .observeOn(Schedulers.io())
            .ignoreElement()

    private fun loadReceiptId() =
        paymentRepository.createFreemiumReceipt()
            .doOnSuccess { receiptId = it }
            .ignoreElement()

    private fun markPinCodeSet() {
        hasPinCode = true
    }

    fun finishWizard() {
        featureNavigator.navigateToConversion()
    }

    /**
     * Uses `FreemiumStep`'s ordering. With `currentStep` at `MEMBERSHIP_CONVERSION`, `PROFILE` and
     * `PIN_AND_CARD` are completed, `MEMBERSHIP_CONVERSION` is active and `PAYMENT_INFO` is
     * inactive.
     */
    private fun stepStateFor(step: FreemiumStep) = when {
        step < currentStep -> WizardStepState.COMPLETED
        step == currentStep -> WizardStepState.ACTIVE
        step > currentStep -> WizardStepState.INACTIVE
        else -> WizardStepState.INACTIVE
    }

    /**
     * Only the current step can be completed. Any other step is remotely logged as an error and
     * ignored, so a second `PIN_AND_CARD` completion after the sync already advanced does nothing.
     */
    private fun completeStep(step: FreemiumStep) {
        if (step != currentStep) {
            Timber.d("completeStep: $step: Current step complete mismatch, current: $currentStep")
            remoteLogProvider.get()
                .level(RemoteLog.Level.ERROR)
                .eventId("topup", "setup", "0")
                .message("Current step complete mismatch")
                .submit()
            return
        }

        when (step) {
            FreemiumStep.PROFILE -> currentStep = FreemiumStep.PIN_AND_CARD
            FreemiumStep.PIN_AND_CARD -> {
                currentStep = FreemiumStep.MEMBERSHIP_CONVERSION
            }
            FreemiumStep.MEMBERSHIP_CONVERSION -> {
                currentStep = FreemiumStep.PAYMENT_INFO
            }
            // The last step leaves `currentStep` where it is.
            FreemiumStep.PAYMENT_INFO -> {
            }
            else -> Unit // nop
        }
        // Completing the final step tracks the upgrade, starts the logout and sends an info log.
        if (step == FreemiumStep.PAYMENT_INFO) {
            tracker.trackEvent(FreemiumTrackingEvents.upgradeToMemberEvent())
            logoutAfterConversion()
            remoteLogProvider.get()
                .level(RemoteLog.Level.INFO)
                .errorId("topup", "setup", 10)
                .message("User successfully completed TopUp setup")
                .submit()
        }
    }

    /**
     * With no PIN, the flow is retried. With a PIN but no card, it is closed. With both, the click
     * does nothing.
     */
    private fun handleStepPinCard() {
        tracker.trackPage(FreemiumWizardScreens.wizardStep2Screen())
        when {
            !hasPinCode -> {
                // User has no pin code
                featureNavigator.retry()
            }
            !hasCard -> {
                // User has pin code but no card
                featureNavigator.close()
            }
            else -> {
            }
        }
    }

    private fun handleStepMembershipConversion() {
        tracker.trackPage(FreemiumWizardScreens.wizardStep3Screen())
        featureNavigator.navigateToPaymentSession()
    }

    private fun handleStepPaymentInfo() {
        tracker.trackPage(FreemiumWizardScreens.wizardStep4Screen())
        // Needs both lateinit fields: `receiptId` from the initial load and `guid` from the
        // conversion result.
        featureNavigator.onPaymentReceipt(receiptId, guid)
    }

    private fun handleDataLoadError(e: Throwable) {
        Timber.e(e, "Data load failed permanently:")
        disposeOnInactive(
            dialogManager
                .showError(e.toAppError())
                .subscribe {
                    // The screen is left only after the error dialog completes.
                    featureNavigator.shouldPopBackStack()
                }
        )
    }

    /**
     * `RESULT_OK` completes the PIN and card step, and `RESULT_FIRST_USER` shows its error. Any
     * other code is ignored.
     */
    private fun handlePinCardResult() {
        navigator.requestArguments?.let { args ->
            val resultCode = args.getInt("key_args_result_code")
            when (resultCode) {
                Activity.RESULT_OK -> {
                    completeStep(FreemiumStep.PIN_AND_CARD)
                    tracker.trackEvent(FreemiumTrackingEvents.wizardStep2Event())
                }
                Activity.RESULT_FIRST_USER -> showStepError(FreemiumStep.PIN_AND_CARD, args.getErrorResult())
            }
        }
    }

    private fun handleCardSetupResult() {
        navigator.conversionArguments?.let { args ->
            val resultCode = args.getInt("key_args_result_code")
            when (resultCode) {
                // Success here only records the PIN and does not advance the step.
                Activity.RESULT_OK -> markPinCodeSet()
                Activity.RESULT_FIRST_USER -> showStepError(FreemiumStep.PIN_AND_CARD, args.getErrorResult())
            }
        }
    }

    private fun handleMembershipResult() {
        // The guid and the error are checked separately, so one result can both complete the step
        // and show an error.
        navigator.conversionResult?.let { result ->
            result.guid?.let {
                guid = it
                completeStep(FreemiumStep.MEMBERSHIP_CONVERSION)
                tracker.trackEvent(FreemiumTrackingEvents.wizardStep3Event())
            }
            result.error?.let { error ->
                showStepError(FreemiumStep.MEMBERSHIP_CONVERSION, error)
            }
        }
    }

    private fun handlePaymentInfoResult() {
        navigator.paymentResult?.let { result ->
            if (result.success) {
                completeStep(FreemiumStep.PAYMENT_INFO)
                tracker.trackEvent(FreemiumTrackingEvents.wizardStep4Event())
            }
            result.error?.let { error ->
                showStepError(FreemiumStep.PAYMENT_INFO, error)
            }
        }
    }

    /**
     * A null error becomes `GenericActionError`. `CppApiError` and `EnrollmentError` are shown as
     * they are. Any other error on the PIN and card step is replaced by the card-add message, and
     * all remaining errors pass through unchanged.
     */
    private fun showStepError(step: FreemiumStep, error: AppError?) {
        val appError = when {
            error == null -> GenericActionError
            error is CppApiError || error is EnrollmentError -> error
            step == FreemiumStep.PIN_AND_CARD -> BaseResourceError(
                titleResId = R.string.error_credit_card_add_title,
                bodyResId = R.string.error_credit_card_add_body
            )
            else -> error
        }
        disposeOnInactive(
            dialogManager.showError(appError)
                .subscribe(Action {
                    // After the dialog on the payment info step, the payment receipt screen is
                    // opened again.
                    if (step == FreemiumStep.PAYMENT_INFO) {
                        handleStepPaymentInfo()
                    }
                })
        )
        // The error id carries the step's number.
        remoteLogProvider.get()
            .level(RemoteLog.Level.ERROR)
            .errorId("freemium", "conversion", step.value)
            .message("Error on step $step")
            .submit()
    }

    private fun logoutAfterConversion() {
        // The login URI is read before logging out.
        val loginUri = authenticationManager.getLoginUri()
        isInProgress = true
        // Kept until destroy rather than inactive, so the logout is not disposed when the screen
        // goes inactive. On success the login deep link is opened; on failure progress is cleared
        // and an error dialog is shown.
        disposeOnDestroy(
            authenticationManager.logout()
                .doOnError { isInProgress = false }
                .subscribe(
                    { featureNavigator.openDeepLink(loginUri) },
                    { handleLogoutError(it) }
                )
        )
    }

    private fun handleLogoutError(e: Throwable) {
        Timber.e(e, "Failed to logout after conversion:")
        // The returned subscription is not stored.
        dialogManager.showError(e.toAppError())
            .subscribe()
    }

    private fun submitReceipt() {
        // Navigates only for a successful session that has a transaction id, passing `guid` and
        // `receiptId`, which must already be set.
        navigator.paymentSession?.let {
            if (it.success && it.transactionId != null) {
                navigator.navigateToPaymentResult(guid, receiptId, it.transactionId)
            }
        }
    }
}
