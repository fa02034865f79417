/*
 * Presents entry of a fixed-length code as a row of cell TextViews, while the characters are
 * actually typed into a hidden EditText that sits after the cells. Each text change copies the
 * newest character into its cell, highlights the next empty cell and clears the cells after it.
 * When the length reaches the cell count, the keyboard is hidden. The listener hears only when
 * completeness flips, and reads the full code from the hidden input.
 */
package dk.meldenia.coopplus.shoppinglist.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import dk.meldenia.coopplus.core.utils.extensions.childAt
import dk.meldenia.coopplus.core.utils.extensions.getLayoutInflater
import dk.meldenia.coopplus.core.utils.extensions.hideSoftKeyboard
import dk.meldenia.coopplus.core.utils.extensions.showSoftKeyboard
import dk.meldenia.coopplus.shoppinglist.R
import timber.log.Timber

class SharingCodeView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var lastKnownComplete = false
    var listener: OnCodeChangedListener? = null
    private val root: ViewGroup
    private val hiddenInput: EditText
    private val codeLength: Int

    // Read straight from the hidden input, so it can be partial while typing.
    val code: String
        get() = hiddenInput.text.toString()


    init {
        val layoutInflater = getLayoutInflater(context)
        layoutInflater.inflate(R.layout.view_shopping_list_share_code, this, true)
        root = findViewById(R.id.root)
        hiddenInput = root.findViewById(R.id.hidden)
        // The hidden EditText must be the last child of root, so the cells sit at indices 0 to
        // codeLength-1; for example, seven children give a six-character code.
        codeLength = root.childCount - 1 // minus the hidden EditText
        applyActiveBackground(root.childAt(0) as TextView) // First element is active, the rest are not
        (1 until codeLength).forEach { i -> applyInactiveBackground(root.childAt(i) as TextView) }
        // Input is uppercased and capped at codeLength. The text length therefore never exceeds
        // the cell count, and the childAt(s) lookups below reach only cells.
        hiddenInput.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(codeLength))
        // myTextWatcher builds a new watcher on every read; it is read only here, so exactly one
        // is attached.
        hiddenInput.addTextChangedListener(myTextWatcher)
        setOnClickListener { focusHiddenInput() }
        isFocusableInTouchMode = true
        isFocusable = true
    }

    private val codeSize: Int
        get() = hiddenInput.text.length

    private val myTextWatcher: TextWatcher
        get() = object : TextWatcher {

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Works from the whole text length s, not the edit range. Example with codeLength 6:
            // typing "AB" gives s=2, so cell 1 shows B, cell 2 is highlighted, and cells 2 to 5
            // are cleared, with 3 to 5 inactive. Deleting from "ABC" back to "AB" repeats this,
            // which empties the cell that held C and highlights it. At s=6 the keyboard hides and
            // the method returns before any cell is cleared.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (sequence == null) return
                val s = sequence.length

                if (s > 0) {
                    val thisChar = sequence[s - 1]
                    // A last character that is neither letter nor digit leaves the cells and the
                    // completion state as they were.
                    if (!Character.isLetterOrDigit(thisChar)) return
                    val curr = root.childAt(s - 1) as TextView
                    curr.text = thisChar.toString()
                    applyInactiveBackground(curr)
                } else {
                    // s == 0
                    val curr = root.childAt(1) as TextView
                    curr.text = ""
                    applyInactiveBackground(curr) // initial bg
                }

                if (s == codeLength) {
                    // hide keyboard
                    hiddenInput.hideSoftKeyboard()
                    setLastKnownCompleteState(isCodeComplete)
                    return
                }

                val next = root.childAt(s) as TextView
                applyActiveBackground(next)

                for (i in s until codeLength) {
                    val thisView = root.childAt(i) as TextView
                    thisView.text = ""
                    if (i > s) applyInactiveBackground(thisView)
                }
                setLastKnownCompleteState(isCodeComplete)
            }

            override fun afterTextChanged(editable: Editable?) {
            }

        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        focusHiddenInput()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // height here is the size from the previous layout, logged next to the newly proposed one.
        Timber.d("[SL] proposed: ${MeasureSpec.getSize(heightMeasureSpec)}, actual: $height")
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun focusHiddenInput() {
        prepareFocus(hiddenInput)
        hiddenInput.showSoftKeyboard()
    }

    // Fires only on a change. The sixth character of a six-cell code reports true with the code,
    // and one deletion reports false; further edits while incomplete stay silent.
    private fun setLastKnownCompleteState(isComplete: Boolean) {
        if (lastKnownComplete == isComplete) return // State is the same. Bye.
        lastKnownComplete = isComplete
        listener?.onCodeChanged(isComplete, code)
    }

    val isCodeComplete: Boolean
        get() = codeSize == codeLength


    interface OnCodeChangedListener {

        fun onCodeChanged(ready: Boolean, code: String)
    }

    companion object {

        private fun applyActiveBackground(view: View) {
            view.setBackgroundResource(R.drawable.bg_pin_cell_active)
        }

        private fun applyInactiveBackground(view: View) {
            view.setBackgroundResource(R.drawable.bg_pin_cell_inactive)

        }

        /**
         * The EditText is made focusable first, because requestFocus does nothing on a view that
         * cannot take focus.
         */
        private fun prepareFocus(editText: EditText) {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
        }
    }

}
