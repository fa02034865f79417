/*
 * Drives a two-step PIN entry. The first continue stores the typed PIN and clears the field, and
 * the second compares the repeat against it. A match submits to the repository while isProcessing
 * is true. Success records RESULT_OK and goes to settings; failure goes back with
 * RESULT_FIRST_USER and the error. A mismatch shows an error and restarts at the first step. For
 * CREATE, closing or pressing back asks for confirmation before leaving with RESULT_CANCELED.
 */
package dk.meldenia.coopplus.paymentsettings.pin

import android.app.Activity
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.payment.data.pincode.PinCodeRepository
import dk.meldenia.coopplus.paymentsettings.BR
import dk.meldenia.coopplus.paymentsettings.PaymentSettingsBR
import dk.meldenia.coopplus.paymentsettings.R
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class ChangePinCodeViewModel(
    private val pinCodeRepository: PinCodeRepository,
    private val navigator: PaymentSettingsNavigator,
    private val stringResources: StringResolver,
    private val dialogManager: DialogPresenter
) : BaseViewModel<OverlayCommands>() {

    // While set, back presses ask for confirmation before leaving
    private var isCreatingPin = false

    var pinCodeType = PinCodeType.CREATE

    /**
     * Null or empty means the user is on the first entry. Every change notifies both the pin field
     * title id and the toolbar title id, because the two getters below depend on this value.
     */
    private var insertedPinCode by createBindableFields<String?>(
        initialValue = null,
        bindableFieldIds = intArrayOf(PaymentSettingsBR.pinFieldTitle, PaymentSettingsBR.title)
    )

    // The PIN screen binding shows its loader from viewModel.processing and listens for that id.
    var isProcessing by createBindableField(false, BR.processing)
        private set

    var pinCode by createBindableField(initialValue = "", bindableFieldId = PaymentSettingsBR.pinCode)

    override fun activate() {
        super.activate()

        // Only CREATE guards back presses, and the flag is recomputed on each activate.
        isCreatingPin = pinCodeType == PinCodeType.CREATE
        registerBackHandler()
    }

    private fun registerBackHandler() {
        // Returning true consumes the back press and shows the close dialog instead; false lets
        // normal back handling run.
        navigator.registerBackPressedListener { if (isCreatingPin) onCloseRequested().let { true } else false }.disposeOnInactive()
    }

    /**
     * Records the result code, with an optional error, for the caller and then pops back.
     */
    private fun navigateWithError(resultCode: Int, error: AppError? = null) {
        navigator.setChangePinCodeResult(resultCode, error)
        navigator.navigateBack()
    }

    fun getPinFieldTitle() =
        if (insertedPinCode.isNullOrEmpty()) stringResources.getString(R.string.change_pin_code_new_pin_title) else stringResources.getString(R.string.change_pin_code_repeat_pin_title)

    fun getTitle() =
        if (insertedPinCode.isNullOrEmpty()) stringResources.getString(R.string.change_pin_code_new_pin_toolbar_title) else stringResources.getString(R.string.change_pin_code_repeat_pin_toolbar_title)

    fun onCloseRequested() {
        if (pinCodeType == PinCodeType.CREATE) {
            dialogManager.showDialogAction(
                R.string.change_pin_code_close_alert_title,
                R.string.change_pin_code_close_alert_body,
                R.string.change_pin_code_close_alert_confirm,
                R.string.change_pin_code_close_alert_dismiss
            )
                .subscribe { action ->
                    if (action == DialogAction.SECONDARY) {
                        isCreatingPin = false
                        navigateWithError(Activity.RESULT_CANCELED)
                    }
                }
                .disposeOnDestroy()
        } else {
            navigateWithError(Activity.RESULT_CANCELED)
        }
    }

    fun onContinueClicked() {
        // Example: typing 1234 and continuing stores 1234 and empties pinCode. Typing 1234 again
        // submits it, while typing 1243 shows a mismatch and starts over.
        if (insertedPinCode.isNullOrEmpty()) {
            insertedPinCode = pinCode
            pinCode = ""
        } else {
            if (insertedPinCode == pinCode) {
                submitNewPin(pinCode)
            } else {
                dialogManager
                    .showErrorDialog(PinMismatchError())
                    .subscribe()
                    .disposeOnDestroy()

                // Clearing insertedPinCode sets both titles back to the new-PIN texts.
                insertedPinCode = null
                pinCode = ""
            }
        }

    }

    private fun submitNewPin(pinCode: String) {
        isProcessing = true

        pinCodeRepository
            .setPinCode(pinCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isProcessing = false }
            .subscribe({
                navigator.setChangePinCodeResult(Activity.RESULT_OK)
                navigator.navigateToSettings()
            }) { throwable ->
                navigateWithError(Activity.RESULT_FIRST_USER, throwable.toAppError())
            }
            .disposeOnDestroy()
    }
}
