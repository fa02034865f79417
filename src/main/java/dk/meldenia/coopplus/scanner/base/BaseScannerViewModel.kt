package dk.meldenia.coopplus.scanner.base

import android.graphics.Bitmap
import dk.meldenia.coopplus.core.arch.presenters.PermissionChecker
import dk.meldenia.coopplus.core.arch.presenters.checkCameraPermission
import dk.meldenia.coopplus.core.scan.ScanPayCode
import dk.meldenia.coopplus.scanner.BR
import dk.meldenia.coopplus.scanner.ScannerController
import dk.meldenia.coopplus.scanner.codes.CompositeScannedCodeResolver
import dk.meldenia.coopplus.scanner.codes.RawScannedData
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import javax.inject.Inject
import timber.log.Timber

/**
 * This class denotes a ViewModel which includes everything you need to use a scanner in an Android application.
 * You can concentrate on what to do when a scanner successfully scans a barcode and catch any error at Scanner level on every new scanner (Belritra, Mock, etc...) implementation.
 */
abstract class BaseScannerViewModel<C : Any> : BaseViewModel<C>() {

    @Inject
    lateinit var scannerManager: ScannerController

    @Inject
    lateinit var appScannedCodeResolver: CompositeScannedCodeResolver

    @Inject
    lateinit var permissionManager: PermissionChecker

    /** Current scanner command, observed by the UI */
    var scannerActions by createBindableField(ScannerAction.NONE, BR.scannerActions, false)
        private set

    private var permissionGranted = false

    /** Defines if the scanner can use the device camera */
    open fun isPermissionGranted(): Boolean = permissionGranted

    /** Creates a new scanner adapter, required for the UI element */
    fun createScannerAdapter(): ScannerAdapter = scannerManager.createScanner()

    /** Returns the selected scanner type */
    fun getScannerType(): ScannerType = scannerManager.resolveScannerType()

    /** Resolve the scanned data into actual scanned code */
    fun resolveScannedCode(scannedData: RawScannedData) {
        // Pausing first stops further results arriving while this code is handled; nothing here
        // resumes, so an override of onScannedCode must call resumeScanner to keep scanning.
        pauseScanner()
        onScannedCode(
            appScannedCodeResolver.resolve(scannedData)
        )
    }

    fun destroyScanner() {
        Timber.d("Disconnecting from scanner")
        scannerActions = ScannerAction.DESTROY_SCANNER
    }

    /** Pauses the scan stream */
    fun pauseScanner() {
        Timber.d("Pausing scanner")
        scannerActions = ScannerAction.PAUSE_SCANNER
    }

    /** Resumes the scan stream */
    fun resumeScanner() {
        Timber.d("Resuming scanner")
        scannerActions = ScannerAction.RESUME_SCANNER
    }

    /**
     * The default only logs. The fragment calls this when start or switch fails; override it to
     * show the error.
     */
    open fun onScannerError(throwable: Throwable) {
        Timber.w(throwable, "Scanner error")
    }

    /** Starts the scanner */
    fun startScanner() {
        Timber.d("Starting scanner")

        scannerActions = ScannerAction.START_SCANNER
    }

    /** Stops the current scanning session */
    fun stopScanner() {
        Timber.d("Stopping scanner")

        scannerActions = ScannerAction.STOP_SCANNER

    }

    /** Stores the current camera permission status. */
    open fun setPermissionGranted(value: Boolean) {
        permissionGranted = value
    }

    /**
     * The permission check is asynchronous. The filter drops false results, so the flag is only
     * ever set to true here and is never reset.
     */
    override fun activate() {
        super.activate()
        permissionManager.checkCameraPermission()
            .filter(TruePredicate)
            .subscribe({
                val wasGranted = isPermissionGranted()
                setPermissionGranted(true)
                if (!wasGranted) startScanner()
            }, PermissionErrorLogger)
            .disposeOnInactive()
    }

    /** Changes the current scanner type. The scanner will be automatically restarted after changing, use this method with hesitation */
    fun changeScannerType(scannerType: ScannerType) {
        // The controller reports whether the type actually changed. Selecting the current type
        // again therefore does not recreate the scanner.
        val changed = scannerManager.selectScannerType(scannerType)
        if (changed) {
            scannerActions = ScannerAction.SWITCH_SCANNER
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When this view model is destroyed, the controller's selection goes back to MLKIT,
        // whatever changeScannerType chose.
        scannerManager.selectScannerType(ScannerType.MLKIT)
    }

    /**
     * This is a no-op hook, called on the main thread with the scanner already paused.
     */
    open fun onScannedCode(scannedCode: ScanPayCode) = Unit

    open fun onScannedImage(scannedData: RawScannedData, bitmap: Bitmap) = Unit

    /** Types of internal scanner commands */
    enum class ScannerAction {
        /**
         * NONE is the initial value, and the fragment ignores it.
         */
        NONE, START_SCANNER, STOP_SCANNER, RESUME_SCANNER, PAUSE_SCANNER, DESTROY_SCANNER, SWITCH_SCANNER
    }

    /**
     * Passes only granted (true) results.
     */
    private object TruePredicate : Predicate<Boolean> {
        override fun test(it: Boolean): Boolean = it
    }

    private object PermissionErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) = Timber.e(e, "Could not check camera permission")

    }
}
