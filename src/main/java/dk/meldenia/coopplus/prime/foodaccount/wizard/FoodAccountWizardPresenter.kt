/*
 * Drives a four-step setup wizard: it keeps the current step, derives each step's completed,
 * active or inactive state for the bound views, and moves forward when a step reports success. On
 * activation it subscribes to the repository's stored wizard state to skip steps already done. It
 * then reads any result bundles left for the steps and routes them to success tracking or to error
 * dialogs. Steps must be completed one at a time from the current step; finishing the last step
 * opens the success screen, and failures are shown as dialogs and sent to the remote log.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard

import android.os.Bundle
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.getErrorResult
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.CppApiError
import dk.meldenia.coopplus.core.error.EnrollmentError
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.ui.WizardStepData
import dk.meldenia.coopplus.core.ui.WizardStepState
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.PrimeTrackingEvents
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.TrackingScreens
import dk.meldenia.coopplus.prime.di.PrimeNavigationActions
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.di.getContactDetailsResult
import dk.meldenia.coopplus.prime.di.getNemIdEnrollmentResult
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountStep.CARD_DETAILS
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountStep.CONTACT_DETAILS
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountStep.NEMID_VERIFICATION
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountStep.PIN_CODE
import dk.meldenia.coopplus.prime.foodaccount.wizard.injection.CardState
import dk.meldenia.coopplus.prime.foodaccount.wizard.injection.WizardStateRepository
import dk.meldenia.coopplus.prime.topup.EMoneyState
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class FoodAccountWizardPresenter(
    private val dialogManager: DialogPresenter,
    private val getCompletedSteps: WizardStateRepository,
    private val featureCallbacks: PrimeNavigationActions,
    private val primeNavigator: PrimeNavigator,
    private val remoteLogProvider: javax.inject.Provider<RemoteLog>,
    private val stringResources: StringResolver,
    private val tracker: TrackingManager
) : BaseViewModel<OverlayCommands>() {
    /**
     * Selects the source label used in every remote log event id; it defaults to the manual
     * variant.
     */
    var wizardType: FoodAccountWizardType = FoodAccountWizardType.PRIME_MANUAL

    /**
     * The step the user is on, starting at PIN_CODE; a change notifies all four step binding
     * variables, so every step view re-reads its state from getStepState.
     */
    private var currentStep: FoodAccountStep by createBindableFields(
        FoodAccountStep.PIN_CODE,
        BindingVariables.pinCodeStep,
        BindingVariables.cardDetailsStep,
        BindingVariables.contactDetailsStep,
        BindingVariables.nemIdStep
    )

    /**
     * Flag indicating whether we're in the process of loading account data.
     * Set to true before starting to load data and false when loading completes or errors.
     */
    var isInProgress: Boolean by createBindableField(false, BindingVariables.inProgress)
        private set

    /**
     * The when has no else branch, so a new wizard type must add its own label here.
     */
    private val trackingSource: String
        get() =
            when (wizardType) {
                FoodAccountWizardType.PRIME_MANUAL -> "prime_manual"
                FoodAccountWizardType.PRIME_SUBSCRIPTION -> "prime"
            }

    override fun activate() {
        super.activate()

        // Stored state is applied on the main thread because it writes the bound currentStep; the
        // progress flag is on from subscription until the stream ends or fails.
        val disposable =
            getCompletedSteps.observeStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isInProgress = true }
                .doFinally { isInProgress = false }
                .subscribe({ wizardState ->
                    // Update step completion based on wizard state
                    if (wizardState.hasPin) {
                        // Each completeStep only accepts the current step, so these checks must
                        // run in wizard order for one emission to advance past several steps; a
                        // check that comes out of order is logged as a mismatch and ignored.
                        completeStep(PIN_CODE)
                    }
                    
                    // Handle card state
                    when (wizardState.cardState) {
                        is CardState.ActiveCard -> completeStep(CARD_DETAILS)
                        is CardState.BlockedCard -> handleError(
                            CARD_DETAILS, 
                            ExpiredCardErrorContent(
                                onAddCardClicked = ::stepCardDetailsClick,
                                onCloseWizardClicked = ::onCloseWizardClicked
                            )
                        )
                        else -> Unit
                    }
                    
                    // Handle e-money state
                    when (wizardState.state) {
                        is EMoneyState.InProgress.Pending -> completeStep(CONTACT_DETAILS)
                        is EMoneyState.Active -> Timber.e(IllegalStateException("FoodAccount is already Active"))
                        is EMoneyState.InProgress.ManualCompletion -> Timber.e(IllegalStateException("FoodAccount RequiredManualCompletion"))
                        else -> Unit
                    }
                }, { error ->
                    Timber.e(error, "Error while loading completed steps")
                    // Without the stored state the wizard cannot continue, so the flow is closed
                    // once the error dialog emits.
                    val disp = dialogManager.showError(error.toAppError()).subscribe {
                        onClose()
                    }
                    disposeOnInactive(disp)
                })
        disposeOnInactive(disposable)

        // Result bundles are read once per activation, after the subscription is set up, and each
        // one is matched to the step it belongs to.
        primeNavigator.getContactDetailsResult()?.let {
            handleResult(CONTACT_DETAILS, it)
        }

        primeNavigator.getNemIdEnrollmentResult()?.let {
            handleResult(NEMID_VERIFICATION, it)
        }

        featureCallbacks.getChangePinCodeResult()?.let {
            handleResult(PIN_CODE, it)
        }

        featureCallbacks.getCreditCardResult()?.let {
            handleResult(CARD_DETAILS, it)
        }
    }

    /**
     * Advances only when the reported step is the current one, so a duplicate or stale result
     * cannot skip or repeat a step; a mismatch is logged remotely with event code 0 and otherwise
     * ignored.
     */
    private fun completeStep(step: FoodAccountStep) {
        if (step != currentStep) {
            Timber.d("completeStep: $step: Current step complete mismatch, current: $currentStep")
            remoteLogProvider.get().level(RemoteLog.Level.ERROR)
                .eventId(trackingSource, "setup", "0")
                .message("Current step complete mismatch")
                .submit()
            return
        }

        // The last step has no successor, so finishing it ends the setup instead of moving on.
        if (step == NEMID_VERIFICATION) {
            onSetupCompleted()
        } else {
            currentStep = getNextStep(step)
        }
    }

    /**
     * Picks what to show for a failed step: a protected address error gets its own confirm dialog,
     * an ErrorContent gets an action dialog whose choice runs its callbacks, and anything else
     * goes to the plain error dialog. Every failure is also logged remotely, with the step value
     * as the event code.
     */
    private fun handleError(step: FoodAccountStep, error: AppError?) {
        if (error is EnrollmentError && error == EnrollmentError.PROTECTED_ADDRESS) {
            showProtectedAddressDialog(step, error)
            return
        }

        // Typed errors are kept as they are; any other error on the card step or the last step is
        // replaced by a step-specific text, while on the remaining steps the original error,
        // possibly null, passes through.
        val errorToShow = when {
            error is CppApiError -> error
            error is EnrollmentError -> error
            error is ErrorContent -> error
            step == CARD_DETAILS -> BaseResourceError(R.string.error_credit_card_add_title, R.string.error_credit_card_add_body)
            step == NEMID_VERIFICATION -> BaseResourceError(R.string.error_topup_setup_nemid_title, R.string.error_topup_setup_nemid_body)
            else -> error
        }

        // The branch tests the original error, not errorToShow, so an ErrorContent always takes
        // the action-dialog path.
        if (error is ErrorContent) {
            val disposable = WizardDialogHelper.showErrorDialog(dialogManager, error)
                .subscribeBy(onSuccess = { action ->
                    WizardDialogHelper.handleDialogAction(error, action)
                })
            disposeOnInactive(disposable)
        } else {
            // A null error falls back to GenericActionError, and the dialog's result is not used.
            disposeOnInactive(dialogManager.showError(errorToShow ?: GenericActionError).subscribe())
        }

        remoteLogProvider.get().level(RemoteLog.Level.ERROR).eventId(trackingSource, "setup", step.value.toString())
            .message("Error on step $step: $error").submit()
    }

    /**
     * Returns the step whose value is one higher than the given step's. When no step has that
     * value, it returns NEMID_VERIFICATION, so the result never goes past the last step.
     */
    private fun getNextStep(step: FoodAccountStep): FoodAccountStep {
        val i = step.value + 1
        return FoodAccountStep.values().firstOrNull { it.value == i } ?: NEMID_VERIFICATION
    }

    /**
     * Asks the user to confirm, and only a positive answer opens the external page; this case is
     * logged at warning level rather than error level.
     */
    private fun showProtectedAddressDialog(step: FoodAccountStep, e: EnrollmentError) {
        disposeOnInactive(
            dialogManager.showBooleanDialog(
                e.titleResId,
                e.bodyResId,
                R.string.error_enrollment_protected_address_confirm_action,
                R.string.button_cancel
            ).subscribeBy {
                if (it) {
                    content?.navigateTo(UrlNavTarget("https://bank.example/account/"))
                }
            }
        )

        remoteLogProvider.get().level(RemoteLog.Level.WARNING)
            .eventId(trackingSource, "setup", step.value.toString())
            .message("Error on step $step: $e").submit()
    }

    /**
     * Logs completion with event code 10 and opens the success screen with the resolved message;
     * the wizard does not close itself here.
     */
    private fun onSetupCompleted() {
        remoteLogProvider.get()
            .level(RemoteLog.Level.INFO)
            .eventId(trackingSource, "setup", "10")
            .message("User successfully completed FoodAccount setup")
            .submit()

        val successMessage = stringResources.getString(R.string.prime_success_create_food_account)
        primeNavigator.openSuccess(successMessage)
    }
    private fun onCloseWizardClicked() {
        primeNavigator.navigateToOverview()
    }

    private fun handleResult(step: FoodAccountStep, bundle: Bundle) {
        // Any code other than -1 and 1 is ignored, including the 0 that getInt returns when the
        // key is missing.
        val resultCode = bundle.getInt("key_args_result_code")
        // -1: the step finished successfully, 1: the step failed
        when (resultCode) {
            -1 -> trackStepCompletion(step)
            1 -> handleError(step, bundle.getErrorResult())
        }
    }

    /**
     * Each click handler opens the screen for its step and records a page view; this one is also
     * the primary action of the expired-card dialog.
     */
    private fun stepCardDetailsClick() {
        featureCallbacks.openSubscriptions()
        tracker.trackPage(TrackingScreens.topUpWizardStep2)
    }

    private fun stepContactDetailsClick() {
        primeNavigator.openSettings()
        tracker.trackPage(TrackingScreens.topUpWizardStep3)
    }

    private fun stepNemIdClick() {

        primeNavigator.openConfirmation()
        tracker.trackPage(TrackingScreens.topUpWizardStep4)
    }

    private fun stepPinCodeClick(){
        featureCallbacks.openMain()
        tracker.trackPage(TrackingScreens.topUpWizardStep1)
    }

    /**
     * Calls completeStep first, then sends the step's completion event whether or not completeStep
     * accepted the step.
     */
    private fun trackStepCompletion(step: FoodAccountStep) {
        completeStep(step)

        val trackingEvent = when (step) {
            FoodAccountStep.PIN_CODE -> PrimeTrackingEvents.wizardStep1Completed
            FoodAccountStep.CARD_DETAILS -> PrimeTrackingEvents.wizardStep2Completed
            FoodAccountStep.CONTACT_DETAILS -> PrimeTrackingEvents.wizardStep3Completed
            FoodAccountStep.NEMID_VERIFICATION -> PrimeTrackingEvents.wizardStep4Completed
        }
        tracker.trackEvent(trackingEvent)
    }

    /**
     * Compares enum constants, which Kotlin orders by declaration and not by value: steps declared
     * before the current one are COMPLETED, the current one is ACTIVE and later ones are INACTIVE.
     */
    private fun getStepState(step: FoodAccountStep): WizardStepState {
        return when {
            step < currentStep -> WizardStepState.COMPLETED
            step == currentStep -> WizardStepState.ACTIVE
            else -> WizardStepState.INACTIVE
        }
    }

    /**
     * Each builder pairs a step's value, header and subheader with its current state and click
     * handler; the state is computed when the builder is called, so callers must call it again
     * after currentStep changes.
     */
    fun createCardDetailsStep(): WizardStepData = WizardStepData(
        CARD_DETAILS.value,
        stringResources.getString(R.string.food_account_wizard_step_two_header),
        stringResources.getString(R.string.food_account_wizard_step_two_subheader),
        getStepState(CARD_DETAILS),
        ::stepCardDetailsClick
    )

    fun createContactDetailsStep(): WizardStepData = WizardStepData(
        CONTACT_DETAILS.value,
        stringResources.getString(R.string.food_account_wizard_step_three_header),
        stringResources.getString(R.string.food_account_wizard_step_three_subheader),
        getStepState(CONTACT_DETAILS),
        ::stepContactDetailsClick
    )

    fun createNemIdStep(): WizardStepData = WizardStepData(
        NEMID_VERIFICATION.value,
        stringResources.getString(R.string.food_account_wizard_step_four_header),
        stringResources.getString(R.string.food_account_wizard_step_four_subheader),
        getStepState(NEMID_VERIFICATION),
        ::stepNemIdClick
    )

    fun createPinCodeStep(): WizardStepData = WizardStepData(
        PIN_CODE.value,
        stringResources.getString(R.string.food_account_wizard_step_one_header),
        stringResources.getString(R.string.food_account_wizard_step_one_subheader),
        getStepState(PIN_CODE),
        ::stepPinCodeClick
    )

    /**
     * Closes the whole flow; it is also called after the stored state fails to load.
     */
    fun onClose() {
        primeNavigator.closeFlow()
    }
}
