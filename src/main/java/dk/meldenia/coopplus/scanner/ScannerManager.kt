/*
 * Chooses which barcode scanner implementation to use and builds it. resolveScannerType is the
 * single decision point, and createScanner, selectScannerType and the delayed startup log all
 * depend on it. The stored ScannerPreference rules when more than one DefaultFeature attribute is
 * true, or in debug builds. In that case selectScannerType may change it. Otherwise feature
 * toggles decide, and the preference is neither read nor written.
 */
package dk.meldenia.coopplus.scanner

import dk.meldenia.coopplus.DefaultFeature
import dk.meldenia.coopplus.MockScannerFeature
import dk.meldenia.coopplus.ScanPayMlKitFeature
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.logging.RemoteLog
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.scanner.base.ScannerAdapter
import dk.meldenia.coopplus.scanner.base.ScannerType
import dk.meldenia.coopplus.scanner.codes.RawScannedData
import dk.meldenia.coopplus.scanner.mock.MockInputData
import dk.meldenia.coopplus.scanner.mock.MockScanner
import dk.meldenia.coopplus.scanner.mlkit.MlKitScanner
import dk.meldenia.coopplus.scanner.belritra.ActiveScannerTracker
import dk.meldenia.coopplus.scanner.belritra.BelritraScanner
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

internal class ScannerManager(private val featureManager: FeatureToggles,
                              private val remoteLog: RemoteLog,
                              private val scannerPreference: ScannerPreference) : ScannerController {

    companion object {
        /**
         * Fixed labelled sample codes, each with a symbology, passed to every MockScanner this
         * manager creates.
         */
        private val testCodes = listOf(
            MockInputData("Check-In", RawScannedData.Symbology.QR, "BB011400"),
            MockInputData("Check-Out", RawScannedData.Symbology.QR, "BB021400"),
            MockInputData("Physical POS", RawScannedData.Symbology.QR, "MQ697894283157"),
            MockInputData("Product", RawScannedData.Symbology.EAN, "5700426101019"),
            MockInputData("Age 15", RawScannedData.Symbology.EAN, "7046264234143"),
            MockInputData("Age 16", RawScannedData.Symbology.EAN, "5740700301568"),
            MockInputData("Age 18", RawScannedData.Symbology.EAN, "5000289020602"),
            MockInputData("Discount", RawScannedData.Symbology.EAN, "7340011453796")
        )
    }

    init {
        // The log is deferred because a synchronous call here would read enabledFeaturesLazy,
        // which is declared below this block and not yet initialized. The callback fires once, on
        // RxJava's computation scheduler.
        Completable.timer(1, TimeUnit.SECONDS)
            .subscribe {
                val type = resolveScannerType().name.toLowerCase()
                remoteLog
                    .eventId("Scanner", "active", type)
                    .message("Active scanner - $type")
                    .extraProperty("scanner_type", type)
                    .submit()
            }
    }

    /**
     * The attribute map is fetched on first access only, and that same map is returned on every
     * later access.
     */
    private val enabledFeaturesLazy = lazy { featureManager.getAttributes(DefaultFeature) }

    private val belritraHelper = ActiveScannerTracker()

    /**
     * create the currently selected scanner for use, this will be based on the feature flags or
     * the stored scanner preference
     *
     * @return the active scanner implementation
     */
    override fun createScanner(): ScannerAdapter = when (resolveScannerType()) {
        ScannerType.BELRITRA -> {
            // One tracker is shared by every Belritra scanner this manager creates.
            BelritraScanner(belritraHelper)
        }
        ScannerType.MLKIT -> {
            MlKitScanner(remoteLog)
        }
        ScannerType.MOCK -> {
            MockScanner(testCodes)
        }
    }

    /**
     * Writes the preference only when switching is allowed. The return value reports whether it
     * was allowed, so false means nothing was stored.
     */
    override fun selectScannerType(scannerType : ScannerType) : Boolean {
        if((hasMultipleScannerFeatures() || AppInfo.isDebugBuild())) {
            scannerPreference.scannerType = scannerType.name
        }
        return hasMultipleScannerFeatures() || AppInfo.isDebugBuild()
    }

    override fun hasMultipleScannerFeatures(): Boolean {
        // Only values exactly equal to true count, and non-Boolean values are ignored. For
        // example, {A=true, B=true, C="yes"} gives 2, so the result is true.
        val map = this.featureMap
            .filter { it.value == true }
        return map.size > 1
    }

    override fun resolveScannerType(): ScannerType {
        return if (hasMultipleScannerFeatures() || AppInfo.isDebugBuild()) {
            // valueOf throws IllegalArgumentException if the stored name matches no ScannerType.
            // The preference itself defaults to MLKIT.
            ScannerType.valueOf(scannerPreference.scannerType)
        } else {
            // Checked in order: mock, then the MLKit attribute, then the MLKit toggle, with
            // Belritra as the fallback.
            when {
                featureManager.isEnabled(MockScannerFeature) -> ScannerType.MOCK
                featureMap["MLKit"] == true -> ScannerType.MLKIT // MLKit feature attribute overrides the flags below
                featureManager.isEnabled(ScanPayMlKitFeature) -> ScannerType.MLKIT // This flag takes precedence over Belritra
                else -> ScannerType.BELRITRA
            }
        }
    }

    // -------------------------------------------------------------- SUPPORT

    /**
     * Simple helper to get the feature attributes of the default feature.
     */
    private val featureMap: Map<String, Any>
        get() {
            // The first read here triggers the lazy getAttributes call.
            return enabledFeaturesLazy.value
        }
}
