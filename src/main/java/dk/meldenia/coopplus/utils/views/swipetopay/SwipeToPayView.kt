/*
 * Builds the swipe-to-pay widget by inflating a layout with an activated and a deactivated
 * container, an amount label, the swipe button and its overlay, then linking the button to the
 * overlay. activeStatus switches which container is shown, and amountToPayText updates the label.
 * setListener passes the payment callback down to the button, which calls it when a swipe reaches
 * the end.
 */
package dk.meldenia.coopplus.utils.views.swipetopay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.utils.extensions.inflaters

class SwipeToPayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val activatedContainer: ViewGroup
    private val deactivatedContainer: ViewGroup
    private val amountView: TextView

    /**
     * Implemented by callers to react to a finished swipe; SwipeToPayButton calls handleSlide once
     * for each swipe released at max.
     */
    interface SwipeToPayListener {
        fun handleSlide()
    }

    /**
     * Starts as false without touching visibility, so both containers show whatever the layout
     * declares until the value first changes to true.
     */
    var activeStatus: Boolean = false
        set(value) {
            //no need to update if its the same
            if (field == value) return

            field = value

            if (value) {
                activatedContainer.visibility = View.VISIBLE
                deactivatedContainer.visibility = View.GONE
            } else {
                activatedContainer.visibility = View.GONE
                deactivatedContainer.visibility = View.VISIBLE
            }
        }

    var amountToPayText: String? = null
        set(value) {
            if (field == value) return

            field = value
            amountView.text = value
        }

    init {
        context.inflaters.inflate(R.layout.swipe_button_layout, this, true)
        activatedContainer = findViewById(R.id.activated_swipe_container)
        deactivatedContainer = findViewById(R.id.deactivated_swipe_container)
        amountView = findViewById(R.id.text_amount)
        // The button needs the overlay before its first touch, since every slide update resizes
        // it.
        findViewById<SwipeToPayButton>(R.id.swipe_button)
                .setOverlayView(findViewById(R.id.swipe_overlay))
    }

    fun setListener(listener: SwipeToPayListener) {
        val swipeButton = findViewById<SwipeToPayButton>(R.id.swipe_button)
        swipeButton.setListener(listener)
    }
}
