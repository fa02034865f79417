/*
 * Spinner that records whether its dropdown was opened and forwards open and dismiss events to an
 * optional listener. performClick sets the flag and calls onOpen before opening. The flag stays
 * set until a caller invokes dismiss, which clears it and fires onDismiss.
 */
package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class CustomSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatSpinner(context, attrs, defStyleAttr) {

    private var listener: SpinnerListener? = null

    private var clicked = false

    val isClicked: Boolean
        get() = clicked

    fun dismiss() {
        clicked = false
        listener?.onDismiss()
    }

    override fun performClick(): Boolean {
        clicked = true
        listener?.onOpen()
        return super.performClick()
    }

    interface SpinnerListener {
        fun onOpen() {}

        fun onDismiss() {}
    }

    fun setListener(listener: SpinnerListener) {
        this.listener = listener
    }
}
