/*
 * Provides the same fraction-based translation on a RelativeLayout: setting yFraction or xFraction
 * moves the view by that fraction of its height or width. Before layout the size is zero, so the
 * setters only store the value and queue a pre-draw listener. That listener applies both fractions
 * once the view is measured, then removes and clears itself, so a later set made at zero size can
 * queue a new one.
 */
package dk.meldenia.coopplus.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import kotlin.jvm.JvmOverloads

class SlidingRelativeLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // Clickable, so touches landing on the layout are consumed instead of reaching views
        // below.
        isClickable = true
    }

    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    var yFraction: Float = 0f
        set(fraction) {
            field = fraction
            if (height == 0) {
                if (preDrawListener == null) {
                    preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                            // Clearing the shared reference lets the next set made while the size
                            // is zero register a fresh listener.
                            preDrawListener = null
                            translationY = yFraction * height
                            translationX = xFraction * width
                            return true
                        }
                    }
                    viewTreeObserver.addOnPreDrawListener(preDrawListener)
                }
                return
            }
            // Already measured, so the fraction is applied directly; for example, fraction -1 with
            // height 300 gives translationY -300, moving the view up by its full height.
            translationY = fraction * height
        }

    var xFraction: Float = 0f
        set(fraction) {
            field = fraction
            // Width is 0 before layout; the fraction is kept in the field and the translation
            // is applied on the next pre-draw.
            if (width == 0) {
                // Shared with yFraction and cleared once it runs, so one pending pre-draw
                // listener covers both fractions.
                if (preDrawListener == null) {
                    preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                            preDrawListener = null
                            translationY = yFraction * height
                            translationX = xFraction * width
                            return true
                        }
                    }
                    viewTreeObserver.addOnPreDrawListener(preDrawListener)
                }
                return
            }
            translationX = fraction * width
        }
}
