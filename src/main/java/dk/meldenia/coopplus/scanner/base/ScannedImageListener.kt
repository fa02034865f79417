/*
 * Callback that hands over raw scanned data together with the bitmap captured for it.
 */
package dk.meldenia.coopplus.scanner.base

import android.graphics.Bitmap
import dk.meldenia.coopplus.scanner.codes.RawScannedData

fun interface ScannedImageListener {
    fun onScanned(rawScannedData: RawScannedData, bitmap: Bitmap)
}
