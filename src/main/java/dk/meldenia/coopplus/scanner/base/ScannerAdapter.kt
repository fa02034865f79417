/*
 * Contract each scanner implementation fulfils: supply its view, follow lifecycle calls from the
 * fragment, and report results, images and vibration.
 */
package dk.meldenia.coopplus.scanner.base

import android.content.Context
import android.view.View

interface ScannerAdapter {
    fun createView(context: Context): View
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun setScanResultListener(listener: ScanResultListener)
    fun setScannedImageListener(listener: ScannedImageListener)
    fun setVibration(vibration: Vibration)
}
