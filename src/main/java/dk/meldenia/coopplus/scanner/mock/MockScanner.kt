/*
 * Stands in for a camera scanner by inflating a layout whose input field and three buttons submit
 * the typed text as QR, EAN or unsupported data. It also adds one extra button for each configured
 * MockInputData entry. Each submission goes to the registered ScanResultListener, then triggers
 * the vibration feedback if one is set. The lifecycle callbacks do nothing except onDestroy, which
 * drops the listener so later clicks reach no one. The image listener is never stored.
 */
package dk.meldenia.coopplus.scanner.mock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import dk.meldenia.coopplus.scanner.R
import dk.meldenia.coopplus.scanner.base.ScannedImageListener
import dk.meldenia.coopplus.scanner.base.ScannerAdapter
import dk.meldenia.coopplus.scanner.base.ScanResultListener
import dk.meldenia.coopplus.scanner.base.Vibration
import dk.meldenia.coopplus.scanner.codes.RawScannedData

class MockScanner(private val mockInputData: List<MockInputData>) : ScannerAdapter {

    private var resultListener: ScanResultListener? = null
    private var feedback: Vibration? = null

    override fun setScanResultListener(scannerResultListener: ScanResultListener) {
        resultListener = scannerResultListener
    }

    override fun setScannedImageListener(imageResultListener: ScannedImageListener) {
    }

    override fun setVibration(feedback: Vibration) {
        this.feedback = feedback
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        resultListener = null
    }

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.mock_scanner, null, false)

        // The listener is called before the vibration. Both are read at click time, so setters
        // called after createView still take effect.
        val submit = { data: String, type: RawScannedData.Symbology ->
            resultListener?.onScanResult(RawScannedData(data, type))
            feedback?.vibrate()
        }

        val scanWithType = { type: RawScannedData.Symbology ->
            val text = view.findViewById<EditText>(R.id.mock_scanner_input)?.text.toString()
            submit(text, type)
        }

        view.findViewById<View>(R.id.mock_scanner_qr).setOnClickListener {
            scanWithType(RawScannedData.Symbology.QR)
        }

        view.findViewById<View>(R.id.mock_scanner_ean).setOnClickListener {
            scanWithType(RawScannedData.Symbology.EAN)
        }

        view.findViewById<View>(R.id.mock_scanner_unsupported).setOnClickListener {
            scanWithType(RawScannedData.Symbology.UNSUPPORTED)
        }

        // The root is cast to ViewGroup here, so the layout root must be one whenever entries are
        // given. The buttons are appended after its existing children.
        mockInputData.forEach { mockInputData ->
            (view as ViewGroup?)?.addView(
                Button(context).apply {
                    setOnClickListener { submit(mockInputData.data, mockInputData.type) }
                    text = mockInputData.title
                }
            )
        }

        return view
    }
}
