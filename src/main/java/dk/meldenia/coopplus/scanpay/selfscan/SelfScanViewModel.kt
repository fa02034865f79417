/*
 * Drives the check-out scan screen. Codes reach onScannedCode and are sorted by type. Only a
 * self-scan code starts checkOut, which fetches QR info, checks it against the current basket,
 * ends the session and tracks success. Other code types show an error dialog and then resume the
 * scanner. isLoading blocks new scans while a check-out runs and drives the loading binding.
 * activate registers the back handler, runs any pending check-out from scannedQrCode and hides the
 * QR image after two seconds. Every subscription is disposed when the model goes inactive.
 */
package dk.meldenia.coopplus.scanpay.selfscan

import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.exception.AppException
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.navigation.target.SettingsNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.scan.ScanPayCode
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.payment.data.PhysicalPosCode
import dk.meldenia.coopplus.scanner.codes.EanBarCode
import dk.meldenia.coopplus.scanpay.BasketErrorMapper
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.logCheckOutFailed
import dk.meldenia.coopplus.scanpay.ScanPayTrackingEvents
import dk.meldenia.coopplus.scanpay.core.CodeError
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfCheckoutCode
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfScanCode
import dk.meldenia.coopplus.scanpay.core.toScanPayError
import dk.meldenia.coopplus.scanpay.data.QrCodeInfo
import dk.meldenia.coopplus.scanpay.data.ScanPayConfigService
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator
import dk.meldenia.coopplus.scanpay.scanner.MultiScannerViewModel
import dk.meldenia.coopplus.scanpay.selfcheckout.DialogRetryErrorHandler
import io.brivafen.utils.bindableField
import io.brivafen.utils.createBindableFields
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SelfScanViewModel(
    private val scanPayManager: ScanPayController,
    private val scanPayConfigService: ScanPayConfigService,
    private val scanPayNavigator: ScanPayNavigator,
    private val dialogManager: DialogPresenter,
    private val tracker: TrackingManager,
    featureManager: FeatureToggles,
    remoteLogger: RemoteLogger,
    stringResources: StringResolver
) : MultiScannerViewModel<SelfScanViewModel.SelfScanView>(remoteLogger, featureManager) {

    /**
     * Must be assigned before activate runs with a live session, because activate reads it. A
     * non-empty value is checked out once and then cleared, so a later activation does not repeat
     * it.
     */
    lateinit var scannedQrCode: String

    @get:Bindable
    override var hasCameraPermission: Boolean by bindableField(false, BR.hasPermission)

    /**
     * Only checkOut's subscribe and finally hooks set this. While it is true, onScannedCode drops
     * every code, so a second scan cannot start a parallel check-out.
     */
    @get:Bindable
    var isLoading: Boolean by bindableField(false, BR.loading)
        private set

    @get:Bindable
    var showQrImage: Boolean by createBindableFields(true, BR.showQrImage, BR.hasPermission)
        private set

    val isScannerReady: Boolean
        @Bindable
        get() = !hasCameraPermission && !showQrImage

    val scanText = stringResources.getString(R.string.sp_check_out_scan_text)

    // Debug builds only: swaps the session's store code prefix for the check-out prefix and scans it.
    fun scanStoreCode() {
        if (AppInfo.isDebuggable()) {
            // removeRange throws if startCode has fewer than four characters. The rebuilt code
            // goes through onScannedCode, so the loading guard and type dispatch still apply.
            val storeCode = scanPayManager.session.startCode.removeRange(0, 4)
            onScannedCode(ScanPaySelfScanCode("BB02$storeCode"))
        }
    }

    fun navigateToBasket() {
        scanPayNavigator.startSelfCheckout()
    }

    fun navigateToCheckOutHelp() {
        scanPayNavigator.onLeaveSession()
    }

    fun navigateToHelpTarget() {
        content?.navigateTo(SettingsNavTarget.AppDetailsSettingsTarget)
    }

    /**
     * Logs the failure, then asks whether to leave for the basket (confirm) or keep scanning
     * (cancel). Nothing is shown if no view is attached, and the dialog subscription ends on
     * deactivation.
     */
    private fun showUnexpectedBarcodeError(scanPayCode: ScanPayCode) {
        val ean13Error = CodeError.UnexpectedBarcodeError
        remoteLogger.logCheckOutFailed(ean13Error, scanPayCode)

        content?.let { view ->
            view.showConfirmDialog(
                ean13Error.title,
                ean13Error.body,
                R.string.sp_unexpected_barcode_error_confirm,
                R.string.sp_unexpected_barcode_error_cancel
            )
                ?.subscribe { confirmed ->
                    if (confirmed) {
                        navigateToBasket()
                    } else {
                        resumeScanner()
                    }
                }?.also { it.disposeOnInactive() }
        }
    }

    private fun showError(error: AppError, scanPayCode: ScanPayCode) {
        remoteLogger.logCheckOutFailed(error, scanPayCode)

        // Any emission from the error dialog resumes the scanner. The failure is logged remotely
        // even when no view is attached.
        content?.let { view ->
            view.showErrorDialog2(error)?.subscribe {
                resumeScanner()
            }?.also { it.disposeOnInactive() }
        }
    }

    /**
     * The flow is: fetch QR info with dialog-driven retries, validate it, then end the session
     * with its own retries. Exceptions thrown in doOnSuccess, including a NullPointerException
     * from a missing basket, become onError and reach showError.
     */
    private fun checkOut(code: ScanPaySelfScanCode) {
        val disposable = scanPayConfigService
            .fetchQrCodeInfo(code.code)
            .retryWhen(
                DialogRetryErrorHandler<Any, Any>(
                    dialogManager = dialogManager,
                    title = null,
                    message = null,
                    errorMapper = BasketErrorMapper
                )
            )
            .doOnSuccess {
                // The store check runs before the type check, so a store mismatch wins. Example:
                // basket store id 12 and QR store id 15 give CheckOutStoreMismatchError naming
                // both stores. A null QR store also mismatches and contributes an empty name.
                if (scanPayManager.session.basket!!.store.id != it.store?.id) {
                    val session = scanPayManager.session.basket!!
                    throw AppException(
                        CodeError.CheckOutStoreMismatchError(session.store.name, it.store?.name.orEmpty()),
                        "CheckIn and CheckOut code didn't match"
                    )
                }

                if (it.type != QrCodeInfo.Type.CHECK_OUT) {
                    throw AppException(
                        CodeError.UnexpectedCheckInCodeError,
                        "QrCode wasn't type CheckOut"
                    )
                }
            }
            .flatMapCompletable {
                scanPayManager.endSession().retryWhen(
                    DialogRetryErrorHandler<Any, Any>(
                        dialogManager = dialogManager,
                        title = null,
                        message = null,
                        errorMapper = BasketErrorMapper
                    )
                )
            }
            .doOnSubscribe { isLoading = true }
            .doFinally { isLoading = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    Timber.e(it, "Failed to checkout basket:")

                    // A RetryRejectedException is only logged and opens no error dialog.
                    if (it !is RetryRejectedException) {
                        showError(it.toScanPayError(), code)
                    }
                },
                {
                    // The event is tracked only after endSession completes.
                    tracker.trackEvent(ScanPayTrackingEvents.checkOutEvent())
                }
            )

        disposable.disposeOnInactive()
    }

    override fun onScannedCode(scannedCode: ScanPayCode) {
        Timber.d("Received decoded result: %s", scannedCode)

        // Codes arriving during a check-out are ignored rather than queued.
        if (isLoading) {
            return
        }

        // Any code type not matched below falls through to InvalidSessionCodeError.
        when (scannedCode) {
            is ScanPaySelfScanCode -> checkOut(scannedCode)
            is ScanPaySelfCheckoutCode -> showError(
                CodeError.UnexpectedSelfCheckoutCodeError,
                scannedCode
            )
            is PhysicalPosCode -> showError(
                CodeError.UnexpectedKassenCodeError,
                scannedCode
            )
            is EanBarCode -> showUnexpectedBarcodeError(scannedCode)
            else -> showError(CodeError.InvalidSessionCodeError, scannedCode)
        }
    }

    interface SelfScanView : DialogCommands, NavigationCommands

    override fun activate() {
        super.activate()

        // Without a session, no back handler is registered, no pending check-out runs and
        // showQrImage keeps its initial value.
        if (!scanPayManager.hasSession()) {
            return
        }

            // A back press goes the same way as navigateToBasket.
            scanPayNavigator.registerBackPressedListener {
                scanPayNavigator.startSelfCheckout()
                true
            }.disposeOnInactive()

        if (scannedQrCode.isNotEmpty()) {
            // The scanner stays paused afterwards unless an error dialog later resumes it.
            pauseScanner()

            checkOut(ScanPaySelfScanCode(scannedQrCode))
            scannedQrCode = ""
        }

        // Disposal on inactive cancels the timer if the screen leaves early, and each activation
        // starts a fresh two-second delay.
        Completable.timer(2, TimeUnit.SECONDS).subscribe { showQrImage = false }.disposeOnInactive()
    }
}
