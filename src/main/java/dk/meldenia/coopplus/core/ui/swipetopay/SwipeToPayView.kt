/*
 * A frame that inflates view_swipe_button into itself and shows either its activated or its
 * deactivated container. It connects the swipe button to the overlay from the same layout so the
 * overlay follows the thumb. Callers set activeStatus, amountToPayText and the swipe listener,
 * which is handed straight to the button.
 */
package dk.meldenia.coopplus.core.ui.swipetopay

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import dk.meldenia.coopplus.core.ui.R
import dk.meldenia.coopplus.core.utils.extensions.getLayoutInflater

class SwipeToPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val activatedContainer: ViewGroup
    private val deactivatedContainer: ViewGroup
    private val amountTextView: TextView

    /**
     * The field starts false, so setting false before any true is a no-op and the layout's own
     * visibilities stay until the first real change.
     */
    var activeStatus = false
        set(value) {
            if (field == value) return
            field = value
            if (field) {
                activatedContainer.visibility = VISIBLE
                deactivatedContainer.visibility = GONE
            } else {
                activatedContainer.visibility = GONE
                deactivatedContainer.visibility = VISIBLE
            }
        }

    var amountToPayText: String? = null
        set(value) {
            if (field == value) return
            field = value
            // A null value clears the text.
            amountTextView.text = value
        }

    init {
        // The layout is attached to this frame, so the ids below are found among its children.
        context.getLayoutInflater().inflate(R.layout.view_swipe_button, this, true)
        activatedContainer = findViewById(R.id.activated_swipe_container)
        deactivatedContainer = findViewById(R.id.deactivated_swipe_container)
        amountTextView = findViewById(R.id.text_amount)

        val swipeButton = findViewById<SwipeToPayButton>(R.id.swipe_button)
        swipeButton.setOverlayView(findViewById(R.id.swipe_overlay))
    }

    fun setOnSwipeListener(listener: () -> Unit) {
        // Each call replaces the button's previous listener.
        findViewById<SwipeToPayButton>(R.id.swipe_button).setListener(listener)
    }

}
