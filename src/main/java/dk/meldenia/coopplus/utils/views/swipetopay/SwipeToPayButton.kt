/*
 * Turns a seek bar into a swipe-to-confirm control: a drag only starts when the press lands on the
 * thumb, and while the thumb moves an attached overlay's width follows its center. Lifting the
 * finger at full progress notifies the listener and bounces the thumb back to zero, while lifting
 * earlier only bounces it back from where it was. setOverlayView and setListener should be called
 * before touches arrive, since both are null-checked and skipped until set.
 */
package dk.meldenia.coopplus.utils.views.swipetopay

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.BounceInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar
import dk.meldenia.coopplus.R

class SwipeToPayButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var swipeToPayOverlay: SwipeToPayOverlay? = null
    private var dragButton: Drawable? = null
    private var listener: SwipeToPayView.SwipeToPayListener? = null

    init {
        // Assigning thumb goes through the setThumb override, so this also stores the drawable in
        // dragButton, which the ACTION_DOWN hit test relies on.
        thumb = AppCompatResources.getDrawable(context, R.drawable.ic_swipe_to_pay_circle)
        thumbOffset = 0
    }

    fun setListener(listener: SwipeToPayView.SwipeToPayListener) {
        this.listener = listener
    }

    fun setOverlayView(swipeToPayOverlay: SwipeToPayOverlay) {
        this.swipeToPayOverlay = swipeToPayOverlay
    }

    override fun setThumb(thumb: Drawable?) {
        super.setThumb(thumb)

        dragButton = thumb
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleSlide(false)

        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press outside the thumb's bounds is refused, so tapping the track cannot jump
                // the thumb forward.
                if(this.dragButton?.bounds?.contains(event.x.toInt(), event.y.toInt()) != true) {
                    return false
                }

                super.onTouchEvent(event)
                handleSlide(true)
            }
            MotionEvent.ACTION_UP -> {
                // Only progress equal to max counts as a completed swipe.
                when (progress) {
                    max -> this.resetButton()
                    else -> this.releasePos(progress)
                }
            }
            else -> super.onTouchEvent(event)
        }

        return true
    }

    private fun resetButton() {
        listener?.handleSlide()

        releasePos(100)
    }

    private fun releasePos(i: Int) {
        // Over 400 ms the progress steps from i down to 0 with a bounce, and each frame re-syncs
        // the overlay width to the moving thumb.
        val slideBackAnim = ValueAnimator.ofInt(i, 0)
        slideBackAnim.duration = 400
        slideBackAnim.interpolator = BounceInterpolator()
        slideBackAnim.addUpdateListener { valueAnimator ->
            progress = valueAnimator.animatedValue as Int
            handleSlide(false)
        }
        slideBackAnim.start()
    }

    private fun handleSlide(bl: Boolean) {
        val dragLeft = this.dragButton?.bounds?.centerX() ?: 0
        // While a drag is starting, the overlay reaches 2 px past the thumb's center, so a center
        // at 150 gives a width of 152.
        val newLeft = if (bl) dragLeft + 2 else dragLeft
        swipeToPayOverlay?.setWidth((newLeft))
    }
}
