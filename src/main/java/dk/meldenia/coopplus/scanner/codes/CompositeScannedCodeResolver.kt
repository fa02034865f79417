/*
 * Turns raw scanned data into a ScanPayCode by asking each resolver in turn and returning the
 * first non-null result. When no resolver matches, it falls back to UnknownScannedCode.
 */
package dk.meldenia.coopplus.scanner.codes

import dk.meldenia.coopplus.core.scan.ScanPayCode
import timber.log.Timber

class CompositeScannedCodeResolver(
    featureScannedCodeResolvers: Set<ScannedCodeResolver>,
    eanScannedCodeResolver: EanScannedCodeResolver,
) {
    /**
     * The EAN resolver is added after the feature resolvers, so it is tried last.
     */
    private val resolvers = featureScannedCodeResolvers.toMutableSet().apply {
        add(eanScannedCodeResolver)
    }

    fun resolve(scannedData: RawScannedData): ScanPayCode {
        resolvers.forEach { resolver ->
            resolver.resolve(scannedData)?.also {
                Timber.i("Scanned code resolved by %s: %s", resolver::class.simpleName, it)
                return it
            }
        }
        Timber.w("Failed to resolve scanned code: %s", scannedData)
        return UnknownScannedCode(scannedData.data)
    }
}
