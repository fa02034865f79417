/*
 * Routes each code from the multi-scanner by its concrete type: self-scan session codes go to
 * checkout when the basket has items, EAN barcodes are added to the basket, and the other known
 * kinds open an error or notice dialog. Results reach the screen through the BasketScanView
 * content, whose onScanFinished runs after an item is added. Error dialogs resume the scanner when
 * they complete. Each time the screen activates, a two-second timer hides the barcode hint.
 * Subscriptions are disposed when the screen goes inactive or is destroyed.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket

import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.navigation.target.SettingsNavTarget
import dk.meldenia.coopplus.core.scan.ScanPayCode
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.payment.data.PhysicalPosCode
import dk.meldenia.coopplus.scanner.codes.EanBarCode
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayTrackingEvents
import dk.meldenia.coopplus.scanpay.core.CodeError
import dk.meldenia.coopplus.scanpay.core.EmptyBasketCheckoutError
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfCheckoutCode
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfScanCode
import dk.meldenia.coopplus.scanpay.data.BasketManager
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator
import dk.meldenia.coopplus.scanpay.scanner.MultiScannerViewModel
import dk.meldenia.coopplus.scanpay.unmanned.UnMannedStoreQr
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class BasketScanViewModel @Inject constructor(
    private val basketManager: BasketManager,
    scanPayManager: ScanPayController,
    private val scanPayNavigator: ScanPayNavigator,
    private val dialogManager: DialogPresenter,
    private val tracker: TrackingManager,
    featureManager: FeatureToggles,
    remoteLogger: RemoteLogger
) : MultiScannerViewModel<BasketScanViewModel.BasketScanView>(
    remoteLogger,
    featureManager
) {

    /**
     * Starts true and is set to false by the timer in activate; each change notifies both the
     * showBarcode and canScan bindings, because canScan reads this value.
     */
    var showBarcode: Boolean by createBindableFields(
        true,
        BR.showBarcode,
        BR.canScan
    )
        private set

    override var hasCameraPermission: Boolean by createBindableField(false, BR.canScan, true)

    /**
     * True from subscription until the add request completes or fails, so the layout can show
     * progress while the basket call runs.
     */
    var isLoading: Boolean by createBindableField(false, BR.loading25)
        private set

    /**
     * The branches are checked in order, and a code of any type not listed here falls through to
     * InvalidSessionCodeError.
     */
    override fun onScannedCode(scannedCode: ScanPayCode) {
        if (scannedCode is ScanPaySelfScanCode) {
            handleScannedText(scannedCode.code)
        } else if (scannedCode is ScanPaySelfCheckoutCode) {
            showError(CodeError.UnexpectedSelfCheckoutCodeError)
        } else if (scannedCode is PhysicalPosCode) {
            showError(CodeError.UnexpectedKassenCodeError)
        } else if (scannedCode is EanBarCode) {
            addItem(scannedCode.ean)
        } else if (scannedCode is UnMannedStoreQr) {
            // An enter code is thrown on debug or internal builds and only logged otherwise; on
            // release builds it then reaches the same unfinished-session dialog as a leave code.
            if (scannedCode.isEnterStore) {
                val exception = IllegalStateException("It should only be possible to scan a leave qr code after a session has been started")
                // Crash on debug/internal builds, only log otherwise
                if (AppInfo.isDebugBuild() || AppInfo.isInternalBuild()) {
                    throw exception
                }
                Timber.e(exception)
            }
            dialogManager.showDialogAction(
                titleRes = R.string.sp_ums_unfinished_sp_session_dialog_title,
                messageRes = R.string.sp_ums_unfinished_sp_session_dialog_body,
                positiveRes = R.string.button_ok,
                negativeRes = R.string.empty
            ).subscribe()
                .also { bag ->
                    bag.disposeOnInactive()
                }
        } else {
            showError(CodeError.InvalidSessionCodeError)
        }
    }

    private fun addItem(sku: String) {
        // doFinally clears isLoading on success, error or disposal alike; a failure is only
        // logged, and onScanFinished is called only on success.
        val disposable = basketManager.addItem(sku)
            .doOnSubscribe { isLoading = true }
            .doFinally { isLoading = false }.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.w("Failed to add item '%s': %s", sku, it.message)
                },
                onComplete = {
                    tracker.trackEvent(ScanPayTrackingEvents.scanProductSuccessEvent())
                    content?.onScanFinished()
                }
            )
        // This is tied to destroy rather than inactive, so an add request already in flight still
        // finishes if the screen goes inactive.
        disposable.disposeOnDestroy()
    }

    /**
     * Here we simply display the given error to the user. Once the dialog completes the scanner is resumed
     */
    private fun showError(error: AppError) {
        // With no attached content, no dialog is shown and the scanner is not resumed.
        content?.showErrorDialog2(error)
            ?.subscribe {
                resumeScanner()
            }
            ?.also { it.disposeOnInactive() }
    }

    /**
     * Passes the scanned code on to checkout, or shows an error and resumes the scanner when the basket is empty
     */
    private fun handleScannedText(scannedText: String) {
        // The basket is checked at scan time; an empty basket opens the EmptyBasketCheckoutError
        // dialog, and closing it resumes scanning.
        if (!basketManager.basket.items.isEmpty()) {
            scanPayNavigator.onQrCodeScanned(scannedText)
        } else {
            content?.showErrorDialog2(EmptyBasketCheckoutError)
                ?.subscribe {
                    resumeScanner()
                }
                ?.also { it.disposeOnInactive() }
        }
    }

    fun canScan(): Boolean {
        // True only when both flags are false; for example, once hasCameraPermission is true the
        // result is false whatever showBarcode holds.
        return !hasCameraPermission && !showBarcode
    }

    fun navigateToCheckout() {
        scanPayNavigator.onCheckoutRequested()
    }

    fun navigateToTarget() {
        content?.navigateTo(SettingsNavTarget.AppDetailsSettingsTarget)
    }

    override fun activate() {
        super.activate()
        // The timer restarts on every activation and is disposed on inactive, so leaving within
        // two seconds keeps showBarcode true until the next activation.
        Completable.timer(2, TimeUnit.SECONDS)
            .subscribe {
                showBarcode = false
            }
            .also { disposable ->
                disposable.disposeOnInactive()
            }
    }

    /**
     * Implemented by the fragment; onScanFinished is how the view model hands control back after a
     * successful item add.
     */
    interface BasketScanView : DialogCommands, NavigationCommands {
        fun onScanFinished()
    }
}
