/*
 * Custom layout that inflates PIN cells, a header and a numeric keypad, keeps tapped digits in a
 * buffer and redraws the cells after each change. A keypad tap maps the key's child index to a
 * digit or to backspace. When the buffer reaches the number of cells, the PIN goes once to
 * onPinCodeInsertListener, and later digits are ignored until clearPin or a backspace frees room.
 * On attach the keypad slides up into place.
 */
package dk.meldenia.coopplus.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.ui.utils.doAfterLayout
import dk.meldenia.coopplus.core.utils.extensions.getChildOrNull
import dk.meldenia.coopplus.core.utils.extensions.getLayoutInflater

class PinCodeView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, i: Int = 0) :
    ConstraintLayout(context, set, i) {

    private val pinCellContainer: ViewGroup
    private val keyboardContainer: ViewGroup
    private val headerText: TextView
    /**
     * Holds the digits typed so far; 4 is only the starting capacity, and the real limit is
     * pinLength.
     */
    private val pinBuffer: StringBuilder = StringBuilder(4)
    /**
     * Equals the number of cells in the inflated layout, so the layout decides how long the PIN
     * is.
     */
    private val pinLength: Int

    var onPinCodeInsertListener: OnPinCodeInsertListener? = null
    private val pinCodeSize: Int
        get() = pinBuffer.length

    val header : Int
        get() =  R.string.empty

   fun setHeader(@StringRes text : Int){
        headerText.setText(text)
    }

    init {
        context.getLayoutInflater().inflate(R.layout.pin_code_view_old, this, true)
        pinCellContainer = findViewById(R.id.pin_cell_container)
        keyboardContainer = findViewById(R.id.keyboard)
        headerText = findViewById(R.id.header)
        // keys 0..8 are digits 1..9, key 10 is digit 0, key 11 is backspace
        val listener = object : View.OnClickListener {
            override fun onClick(view: View) {
                var indexOfChild = keyboardContainer.indexOfChild(view)
                when {
                    // Pre-increment turns the index into the digit, e.g. the fourth key (index 3)
                    // appends 4; index 9 matches no branch and does nothing.
                    indexOfChild <= 8 -> appendDigit(++indexOfChild)
                    indexOfChild == 10 -> appendDigit(0)
                    indexOfChild == 11 -> deleteLastDigit()
                }
            }
        }
        for (i1 in 0 until keyboardContainer.childCount) {
            keyboardContainer.getChildOrNull(i1)?.setOnClickListener(listener)
        }
        // Must be set before refreshCells, which compares the buffer length against it.
        pinLength = pinCellContainer.childCount
        refreshCells()
    }

    fun clearIfRequested(clear: Boolean) {
        if (clear) {
            clearPin()
        }
    }

    private fun deleteLastDigit() {
        if (pinBuffer.isNotEmpty()) {
            pinBuffer.deleteCharAt(pinBuffer.lastIndex)
            refreshCells()
        }
    }

    private fun appendDigit(digit: Int) {
        if (pinCodeSize == pinLength) return
        pinBuffer.append(digit.toString())
        refreshCells()
        // Checked after appending so the listener fires on the digit that fills the last cell,
        // e.g. the fourth of four, and not again while full.
        if (pinCodeSize == pinLength) {
            onPinCodeInsertListener?.onPinCodeInserted(pinBuffer.toString())
        }
    }

    private fun refreshCells() {
        var sizeNow = pinCodeSize
        // Every filled cell shows "0" on the inactive background, so the typed digits themselves
        // are never displayed.
        for (i in 0 until sizeNow) {
            val v = pinCellContainer.getChildOrNull(i) as TextView
            v.setBackgroundResource(R.drawable.bg_pin_cell_inactive)
            v.text = "0"
        }

        // When every cell is filled there is no next cell to highlight, and getChildAt(sizeNow)
        // would point past the last cell.
        if (pinCodeSize >= pinLength) return

        val v = pinCellContainer.getChildAt(sizeNow) as TextView
        v.setBackgroundResource(R.drawable.bg_pin_cell_active)
        v.text = ""
        sizeNow++
        for (i in sizeNow until pinLength) {
            val v2 = pinCellContainer.getChildAt(i) as TextView
            v2.setBackgroundResource(R.drawable.bg_pin_cell_inactive)
            v2.text = ""
        }
    }

    fun clearPin() {
        pinBuffer.delete(0, pinBuffer.length)
        refreshCells()
    }

    interface OnPinCodeInsertListener {
        fun onPinCodeInserted(pin: String)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Waits for layout so the height is known; the keypad starts one full height lower and
        // slides up over 500 ms after a 100 ms delay.
        doAfterLayout {
            keyboardContainer.translationY = keyboardContainer.height.toFloat()
            keyboardContainer.animate().translationY(0f).setDuration(500).setStartDelay(100).start()
        }
    }
}
