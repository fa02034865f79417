/*
 * A PIN entry view with its own keypad. Keypad clicks either append a digit parsed from the key's
 * text or remove the last digit. Both paths go through setPinCode, which stores the string,
 * redraws the cells and fires the callbacks. The PIN length is fixed at construction by the number
 * of cells in pinContainer. Data binding adapters expose the code as a two-way attribute, and
 * setPinCode's equality check stops that loop from repeating. When attached, the keypad slides up
 * from below.
 */
package dk.meldenia.coopplus.core.ui.pincode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import dk.meldenia.coopplus.core.ui.R
import dk.meldenia.coopplus.core.ui.databinding.PinCodeViewBinding
import dk.meldenia.coopplus.core.ui.utils.doAfterLayout
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater
import timber.log.Timber

class PinCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    private val binding = PinCodeViewBinding.inflate(context.layoutInflater, this, true)

    /**
     * Read once at construction, so four cells in the layout mean a four-digit PIN. Cells added
     * later do not change it.
     */
    private val pinLength: Int = binding.pinContainer.childCount
    private var pinCode: String = ""

    /**
     * Fired after every real change. bindPinCodeChanged replaces whatever callback was set here.
     */
    var onPinCodeChanged: (() -> Unit)? = null

    /**
     * Fired only when the length reaches pinLength, and after onPinCodeChanged.
     */
    var onPinCodeInserted: (() -> Unit)? = null

    private val keyClickListener =
        View.OnClickListener { view ->
            when (view.id) {
                R.id.pin_keypad_delete -> removeLastDigit()
                else -> {
                    // Any key other than delete counts as a digit if its text parses as an
                    // integer. A key that is not a TextView, or has non-numeric text, is logged
                    // and ignored.
                    val digit = (view as? TextView)?.parseDigit()
                    if (digit != null) {
                        appendDigit(digit)
                    } else {
                        Timber.e("Unknown keyboard cell click " + view)
                    }
                }
            }
        }

    init {
        for (index in 0 until binding.keypadGrid.childCount) {
            binding.keypadGrid.getChildAt(index).setOnClickListener(keyClickListener)
        }

        // Drawing the empty code highlights the first cell.
        updateCells()
    }

    private fun TextView.parseDigit(): Int? = text?.toString()?.toIntOrNull()

    private fun removeLastDigit() {
        if (pinCode.isNotEmpty()) {
            setPinCode(pinCode.dropLast(1))
        }
    }

    private fun appendDigit(digit: Int) {
        if (pinCode.length < pinLength) {
            setPinCode(pinCode + digit.toString())
        }
    }

    private fun updateCells() {
        val childCount = binding.pinContainer.childCount
        // step is the index of the next cell to fill. With code "12" and four cells, cells 0 and 1
        // are inactive with text, cell 2 is active and cell 3 is inactive and empty. When the code
        // is full, no cell is active.
        val step = pinCode.length
        for (index in 0 until childCount) {
            val cell = binding.pinContainer.getChildAt(index) as TextView
            when {
                index < step -> {
                    cell.setBackgroundResource(R.drawable.bg_pin_cell_inactive)
                    // Every filled position shows the same text, so the entered digits themselves
                    // are never displayed.
                    cell.text = "0"
                }
                index == step -> {
                    cell.setBackgroundResource(R.drawable.bg_pin_cell_active)
                    cell.text = ""
                }
                index > step -> {
                    cell.setBackgroundResource(R.drawable.bg_pin_cell_inactive)
                    cell.text = ""
                }
            }
        }
    }

    private fun setPinCode(pinCode: String) {
        // Setting the same value again, as a binding write-back does, fires no callbacks.
        if (this.pinCode == pinCode) return

        this.pinCode = pinCode
        updateCells()
        onPinCodeChanged?.invoke()
        if (this.pinCode.length == pinLength) {
            onPinCodeInserted?.invoke()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Waits for layout so the height is known. The keypad starts shifted down by its own
        // height, then animates back over 500 ms after a 100 ms delay.
        doAfterLayout {
            binding.keypadGrid.translationY = binding.keypadGrid.height.toFloat()
            binding.keypadGrid
                .animate()
                .translationY(0f)
                .setDuration(500L)
                .setStartDelay(100L)
                .start()
        }
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun setSubTitle(subTitle: String) {
        binding.subtitleText.text = subTitle
    }

    companion object {
        @JvmStatic
        @InverseBindingAdapter(attribute = "app:pinCodeValue", event = "onPinCodeChanged")
        fun getPinCodeValue(view: PinCodeView): String = view.pinCode

        @JvmStatic
        @BindingAdapter("onPinCodeChanged")
        fun bindPinCodeChanged(view: PinCodeView, valueChange: InverseBindingListener) {
            view.onPinCodeChanged = {
                valueChange.onChange()
            }
        }

        @JvmStatic
        @BindingAdapter("app:pinCodeValue", requireAll = false)
        fun setPinCodeValue(view: PinCodeView, newValue: String) {
            // The bound value is stored as given, without the length and digit limits that
            // appendDigit applies.
            view.setPinCode(newValue)
        }
    }
}
