/*
 * A seek bar that works as a swipe gesture. A touch counts only if it starts on the thumb.
 * Releasing at the maximum fires the listener, and releasing anywhere short of it bounces the
 * progress back to zero. On every touch and animation frame, the thumb's horizontal centre is
 * passed to the overlay view as its width, so the overlay fills the track up to the thumb. The
 * owner supplies the overlay and the listener; if either is missing, that part does nothing.
 */
package dk.meldenia.coopplus.core.ui.swipetopay

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.BounceInterpolator

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar

import dk.meldenia.coopplus.core.ui.R

class SwipeToPayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var listener: (() -> Unit)? = null
    private var thumb: Drawable? = null
    private var overlayView: SwipeToPayOverlay? = null

    init {
        thumb = AppCompatResources.getDrawable(context, R.drawable.ic_swipe_to_pay_circle)
        // setThumb is overridden to keep this field equal to the drawable the seek bar draws,
        // since refreshOverlay and the hit test read its bounds.
        setThumb(thumb)
        // Back endpoints all the way
        thumbOffset = 0
    }

    private fun onSwipeComplete() {
        this.listener?.invoke()
        animateProgressReset(100)
    }

    private fun animateProgressReset(startProgress: Int) {
        ValueAnimator.ofInt(startProgress, 0).apply {
            duration = 400
            interpolator = BounceInterpolator()
            addUpdateListener {
                // Setting progress moves the thumb's bounds, so refreshOverlay then reads the new
                // centre.
                progress = it.animatedValue as Int
                refreshOverlay(false)
            }
            start()
        }
    }

    private fun refreshOverlay(plusPadding: Boolean) {
        val thumbX = thumb?.bounds?.centerX() ?: 0
        // Pressing widens the overlay by 2 px past the thumb centre.
        overlayView?.setWidth( if(plusPadding) thumbX + 2 else thumbX)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Runs before handling each event, so the overlay catches up with the thumb position from
        // the previous event.
        refreshOverlay(false)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false for a press outside the thumb makes the view ignore the rest of
                // that gesture, so tapping the track never jumps the thumb.
                return if (thumb?.bounds?.contains(event.x.toInt(), event.y.toInt()) == true) {
                    super.onTouchEvent(event)
                    refreshOverlay(true)
                    true
                } else {
                    false
                }
            }
            MotionEvent.ACTION_UP -> {
                val progress = progress
                // Only an exact match with max completes; with max 100, releasing at 99 bounces
                // back.
                if (progress == max) {
                    onSwipeComplete()
                } else {
                    animateProgressReset(progress)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                super.onTouchEvent(event)
                animateProgressReset(progress)
            }
            else -> {
                super.onTouchEvent(event)
            }
        }
        return true
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun setOverlayView(view: SwipeToPayOverlay) {
        this.overlayView = view
    }

    override fun setThumb(thumb: Drawable?) {
        super.setThumb(thumb)
        this.thumb = thumb
    }

}
