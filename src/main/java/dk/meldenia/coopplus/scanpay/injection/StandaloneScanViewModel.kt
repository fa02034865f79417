/*
 * A scanner view model that adds scanned EAN barcodes to the basket and answers every other code
 * type with an error or info dialog. After an add succeeds, it reports the item's name and the
 * rise in basket total to the view. Activation tries to reload a basket known only by its id, and
 * it hides the barcode two seconds later. Dialog and timer subscriptions are tied to the inactive
 * lifecycle, while add and error subscriptions are tied to destroy.
 */
package dk.meldenia.coopplus.scanpay.injection

import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.scan.ScanPayCode
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.payment.data.PhysicalPosCode
import dk.meldenia.coopplus.scanner.codes.EanBarCode
import dk.meldenia.coopplus.scanpay.BasketErrorMapper
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayTrackingEvents
import dk.meldenia.coopplus.scanpay.core.CodeError
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfCheckoutCode
import dk.meldenia.coopplus.scanpay.core.ScanPaySelfScanCode
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.core.toScanPayError
import dk.meldenia.coopplus.scanpay.data.BasketItem
import dk.meldenia.coopplus.scanpay.data.BasketManager
import dk.meldenia.coopplus.scanpay.data.SimpleScannedItem
import dk.meldenia.coopplus.scanpay.scanner.MultiScannerViewModel
import dk.meldenia.coopplus.scanpay.selfcheckout.DialogRetryErrorHandler
import dk.meldenia.coopplus.scanpay.unmanned.UnMannedStoreQr
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import timber.log.Timber

class StandaloneScanViewModel(private val basketManager: BasketManager,
    private val scanPayManager: ScanPayController,
    private val dialogManager: DialogPresenter,
    private val tracker: TrackingManager,
    featureManager: FeatureToggles,
    remoteLogger: RemoteLogger) :
    MultiScannerViewModel<StandaloneScanViewModel.StandaloneScanView>(remoteLogger, featureManager) {

  interface StandaloneScanView : DialogCommands, NavigationCommands {
    fun closeScanner()
    fun onItemScanned(itemName: SimpleScannedItem)
  }

  /**
   * A change notifies both the showBarcode and permissionVisible bindings. The value starts true
   * and becomes false two seconds after activate.
   */
  var showBarcode: Boolean by createBindableFields(true, *intArrayOf(BR.showBarcode, BR.permissionVisible))
    private set
  override var hasCameraPermission: Boolean by createBindableField(false, BR.permissionVisible, true)
  var isLoading: Boolean by createBindableField(false, BR.loading)
    private set

  /**
   * Basket total when the latest scan started adding its item, and toItemUiModel reports the
   * increase since then. For example, 100.00 here and 112.50 after a scan gives 12.50.
   */
  private var basketAmount = totalBasketAmount()

  /**
   * This returns true only when hasCameraPermission and showBarcode are both false.
   */
  fun canScan() = !hasCameraPermission && !showBarcode

  fun requestClose() {
    content?.closeScanner()
  }

  override fun onScannedCode(scannedCode: ScanPayCode) {
    when (scannedCode) {
      is ScanPaySelfScanCode,
      is ScanPaySelfCheckoutCode -> showErrorDialog(
          CodeError.UnexpectedSelfCheckoutCodeError) // Self-scan / self-checkout codes
      is PhysicalPosCode -> showErrorDialog(
          CodeError.UnexpectedKassenCodeError)
      is EanBarCode -> addBasketItem(scannedCode.ean)
      is UnMannedStoreQr -> {
        // An enter-store code throws when AppInfo.isNotTesting or AppInfo.isDebuggable holds, and
        // is only logged otherwise. In the logged case, the dialog below is still shown.
        if (scannedCode.isEnterStore) {
          val wrongQrCodeError =
            IllegalStateException("It should only be possible to scan a leave qr code " + "after a session has been started")

          if (AppInfo.isNotTesting || AppInfo.isDebuggable) {
            throw wrongQrCodeError
          } else {
            Timber.e(wrongQrCodeError)
          }
        }

        dialogManager.showDialogAction(R.string.sp_ums_unfinished_sp_session_dialog_title,
            R.string.sp_ums_unfinished_sp_session_dialog_body,
            R.string.button_ok,
            R.string.empty).subscribe().disposeOnInactive()
      }

      else -> showErrorDialog(CodeError.InvalidSessionCodeError)
    }
  }

  /**
   * basketAmount is captured in doOnSubscribe, so the reported increase covers only this add.
   * doFinally clears isLoading after either completion or error. If no basket item matches the sku
   * after completion, nothing is reported to the view.
   */
  private fun addBasketItem(sku: String) {
    basketManager.addItem(sku).doOnSubscribe {
      basketAmount = totalBasketAmount()
      isLoading = true
    }.doFinally { isLoading = false }
        .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = {
          Timber.w("Failed to add item '%s': %s", sku, it.message)
          showError(it)
        }, onComplete = {
          tracker.trackEvent(ScanPayTrackingEvents.scanProductSuccessEvent())

          basketManager.basket.items.firstOrNull { it.sku == sku }?.let { showItemAdded(it) }
        }).disposeOnDestroy()
  }

  /**
   * The total is read when this runs, after the add has completed, and the snapshot taken when the
   * add started is subtracted from it.
   */
  private fun BasketItem.toItemUiModel() = SimpleScannedItem(name,
      totalBasketAmount().subtract(basketAmount))

  /**
   * The scanner resumes before the early return, so a rejected retry restarts scanning without
   * showing a dialog.
   */
  private fun showError(error: Throwable) {
    resumeScanner()

    if (error is RetryRejectedException) return

    dialogManager.showError(error.toScanPayError()).subscribe().disposeOnDestroy()
  }

  private fun showErrorDialog(error: AppError) {
    // Unlike showError, this resumes the scanner only when the dialog's stream delivers to the
    // subscribe callback.
    dialogManager.showError(error).subscribe { resumeScanner() }.disposeOnDestroy()
  }

  private fun showItemAdded(basketItem: BasketItem) {
    content?.onItemScanned(basketItem.toItemUiModel())
  }

  override fun activate() {
    super.activate()

    // Try to restore a session
    restoreSession()

    // The timer is disposed on inactive, so deactivating within two seconds leaves showBarcode
    // true.
    Completable.timer(2, TimeUnit.SECONDS).subscribe { showBarcode = false }.disposeOnInactive()
  }

  /**
   * Nothing happens when no basket id is stored or when a basket is already loaded. Failures go
   * through DialogRetryErrorHandler with BasketErrorMapper and no title or body, and isLoading
   * stays true for the whole attempt, including retries.
   */
  private fun restoreSession() {
    val session = scanPayManager.session
    val basketId = session.basketId

    if (basketId == null || session.basket != null) return

    Timber.d("Restoring Scan & Pay existing session...")

    scanPayManager.restoreBasket(basketId)
        .retryWhen(DialogRetryErrorHandler<Any, Any>(dialogManager, null, null, BasketErrorMapper))
        .doOnSubscribe { isLoading = true }
        .doFinally { isLoading = false }
        .subscribe()
        .disposeOnInactive()
  }

  /**
   * The amount is read from basketManager's current basket on every call, and nothing is cached.
   */
  private fun totalBasketAmount(): BigDecimal = basketManager.basket.total.amount
}
