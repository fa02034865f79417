package dk.meldenia.coopplus.scanpay.scanner

import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.utils.extensions.toCamelCase
import dk.meldenia.coopplus.scanner.ScannerFeature
import dk.meldenia.coopplus.scanner.base.BaseScannerViewModel
import dk.meldenia.coopplus.scanner.base.ScannerType
import io.brivafen.bindable.createBindableField
import io.brivafen.bindable.createBindableFields
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

abstract class MultiScannerViewModel<C : Any>(
  protected val remoteLogger: RemoteLogger,
  protected val featureManager: FeatureToggles
) : BaseScannerViewModel<C>() {

  @get:Bindable
  var isMultipleScannerEnabled: Boolean by createBindableField(false, BR.D)

  @get:Bindable
  var isSwitchEnabled: Boolean by createBindableField(true, BR.o0)

  /**
   * Each change notifies three binding ids at once, so every view bound to any of them refreshes
   * together.
   */
  @get:Bindable
  var activeScannerType: ScannerType by createBindableFields(
    ScannerType.MLKIT,
    intArrayOf(BR.z, BR.M, BR.C)
  )
    /**
     * Only activate and the switch methods below change this value.
     */
    private set

  override fun activate() {
    super.activate()

    // The field starts as MLKIT, so it is overwritten with the base class's scannerType on every
    // activation.
    activeScannerType = scannerType
    // Debuggable builds always offer multiple scanners, whatever the scanner manager reports.
    isMultipleScannerEnabled = scannerManager.supportsMultipleScanners() || AppInfo.instance.isDebuggable
  }

  /**
   * These three flags read the base class's scannerType, not activeScannerType.
   */
  @get:Bindable
  val isMlkitScannerActive: Boolean
    get() = scannerType == ScannerType.MLKIT

  @get:Bindable
  val canUseMultipleScanner: Boolean
    get() = featureManager.isEnabled(ScannerFeature) || AppInfo.instance.isDebuggable

  @get:Bindable
  val isMockScannerActive: Boolean
    get() = scannerType == ScannerType.MOCK

  @get:Bindable
  val isBelritraScannerActive: Boolean
    get() = scannerType == ScannerType.BELRITRA

  fun switchToMlkit() {
    switchScanner(ScannerType.MLKIT)

    remoteLogger
        .log("scanner", "switchedTo", toCamelCase(ScannerType.MLKIT.name))
        .message("Scanner switched to " + toCamelCase(ScannerType.MLKIT.name))
        .level(RemoteLog.Level.INFO)
        .extraProperty("scanner_type", toCamelCase(ScannerType.MLKIT.name))
        .submit()

    // Switching stays disabled for 1500 ms after each switch, until the timer below re-enables it.
    isSwitchEnabled = false
    activeScannerType = ScannerType.MLKIT

    val disposable = Completable
        .timer(1500, TimeUnit.MILLISECONDS)
        .subscribe {
          isSwitchEnabled = true
        }

    // Ties the re-enable timer to the view model's active state.
    disposeOnInactive(disposable)
  }

  fun switchToMock() {
    switchScanner(ScannerType.MOCK)

    remoteLogger
        .log("scanner", "switchedTo", toCamelCase(ScannerType.MOCK.name))
        .message("Scanner switched to " + toCamelCase(ScannerType.MOCK.name))
        .level(RemoteLog.Level.INFO)
        .extraProperty("scanner_type", toCamelCase(ScannerType.MOCK.name))
        .submit()

    isSwitchEnabled = false
    activeScannerType = ScannerType.MOCK

    val disposable = Completable
        .timer(1500, TimeUnit.MILLISECONDS)
        .subscribe {
          isSwitchEnabled = true
        }

    disposeOnInactive(disposable)
  }

  fun switchToBelritra() {
    switchScanner(ScannerType.BELRITRA)

    remoteLogger
        .log("scanner", "switchedTo", toCamelCase(ScannerType.BELRITRA.name))
        .message("Scanner switched to " + toCamelCase(ScannerType.BELRITRA.name))
        .level(RemoteLog.Level.INFO)
        .extraProperty("scanner_type", toCamelCase(ScannerType.BELRITRA.name))
        .submit()

    isSwitchEnabled = false
    activeScannerType = ScannerType.BELRITRA

    val disposable = Completable
        .timer(1500, TimeUnit.MILLISECONDS)
        .subscribe { isSwitchEnabled = true }

    disposeOnInactive(disposable)
  }
}
