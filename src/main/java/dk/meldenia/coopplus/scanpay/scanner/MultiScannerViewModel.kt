/*
 * Keeps the data-bound state of a screen that can switch between MLKIT, MOCK and BELRITRA scanners
 * on top of BaseScannerViewModel. activate() seeds activeScannerType and the multi-scanner flag
 * from the base class and scannerManager. Each switchTo method changes the type through
 * changeScannerType, sends an INFO remote log entry and updates activeScannerType. It then blocks
 * switching for 1500 ms with a timer handed to disposeOnInactive.
 */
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
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

abstract class MultiScannerViewModel<C : Any>(
  protected val remoteLogger: RemoteLogger,
  protected val featureManager: FeatureToggles
) : BaseScannerViewModel<C>() {

  @get:Bindable
  var isMultipleScannerEnabled: Boolean by createBindableField(false, BR.multipleScannerEnabled)

  @get:Bindable
  var isSwitchEnabled: Boolean by createBindableField(true, BR.switchEnabled)

  /**
   * Spreads three BR ids as varargs into createBindableFields, where the other fields pass a
   * single id.
   */
  @get:Bindable
  var activeScannerType: ScannerType by createBindableFields(
    ScannerType.MLKIT,
    *intArrayOf(BR.activeScannerType, BR.M, BR.C)
  )
    /**
     * Only activate() and the switchTo methods write it.
     */
    private set

  /**
   * The camera permission, as the permission check of the base class finds it.
   */
  open var hasCameraPermission: Boolean = false

  /**
   * Reads and writes go through the open hasCameraPermission, so a subclass that overrides it
   * changes what the base class sees.
   */
  override fun isPermissionGranted() = hasCameraPermission

  override fun setPermissionGranted(value: Boolean) {
    hasCameraPermission = value
  }

  override fun activate() {
    super.activate()

    activeScannerType = getScannerType()
    // Debuggable builds enable the multi-scanner option even when scannerManager reports no
    // multiple scanner features.
    isMultipleScannerEnabled = scannerManager.hasMultipleScannerFeatures() || AppInfo.instance.isDebuggable
  }

  /**
   * Read from getScannerType() on every access, not from activeScannerType, so the two can differ
   * until a switch or activate() updates the field.
   */
  @get:Bindable
  val isMlkitScannerActive: Boolean
    get() = getScannerType() == ScannerType.MLKIT

  /**
   * Unlike isMultipleScannerEnabled, this checks the ScannerFeature toggle rather than
   * scannerManager.
   */
  @get:Bindable
  val canUseMultipleScanner: Boolean
    get() = featureManager.isEnabled(ScannerFeature) || AppInfo.instance.isDebuggable

  @get:Bindable
  val isMockScannerActive: Boolean
    get() = getScannerType() == ScannerType.MOCK

  @get:Bindable
  val isBelritraScannerActive: Boolean
    get() = getScannerType() == ScannerType.BELRITRA

  fun switchToMlkit() {
    changeScannerType(ScannerType.MLKIT)

    remoteLogger
        .log("scanner", "switchedTo", ScannerType.MLKIT.name.toCamelCase())
        .message("Scanner switched to " + ScannerType.MLKIT.name.toCamelCase())
        .level(RemoteLog.Level.INFO)
        .extraProperty("scanner_type", ScannerType.MLKIT.name.toCamelCase())
        .submit()

    // Stays false for 1500 ms; if another switch runs within that time, the first timer still sets
    // it true at its own deadline.
    isSwitchEnabled = false
    activeScannerType = ScannerType.MLKIT

    // Completable.timer runs on RxJava's computation scheduler by default, so the reset to true
    // happens off the calling thread.
    val disposable = Completable
        .timer(1500, TimeUnit.MILLISECONDS)
        .subscribe {
          isSwitchEnabled = true
        }

    disposable.disposeOnInactive()
  }

  /**
   * Same steps as switchToMlkit, with MOCK as the type.
   */
  fun switchToMock() {
    changeScannerType(ScannerType.MOCK)

    remoteLogger
        .log("scanner", "switchedTo", ScannerType.MOCK.name.toCamelCase())
        .message("Scanner switched to " + ScannerType.MOCK.name.toCamelCase())
        .level(RemoteLog.Level.INFO)
        .extraProperty("scanner_type", ScannerType.MOCK.name.toCamelCase())
        .submit()

    isSwitchEnabled = false
    activeScannerType = ScannerType.MOCK

    val disposable = Completable
        .timer(1500, TimeUnit.MILLISECONDS)
        .subscribe {
          isSwitchEnabled = true
        }

    disposable.disposeOnInactive()
  }

  /**
   * Same steps as switchToMlkit, with BELRITRA as the type.
   */
  fun switchToBelritra() {
    changeScannerType(ScannerType.BELRITRA)

    remoteLogger
        .log("scanner", "switchedTo", ScannerType.BELRITRA.name.toCamelCase())
        .message("Scanner switched to " + ScannerType.BELRITRA.name.toCamelCase())
        .level(RemoteLog.Level.INFO)
        .extraProperty("scanner_type", ScannerType.BELRITRA.name.toCamelCase())
        .submit()

    isSwitchEnabled = false
    activeScannerType = ScannerType.BELRITRA

    val disposable = Completable
        .timer(1500, TimeUnit.MILLISECONDS)
        .subscribe { isSwitchEnabled = true }

    disposable.disposeOnInactive()
  }
}
