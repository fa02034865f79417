/*
 * Lets a LinearLayout be moved by a fraction of its own size, so that setting xFraction or
 * yFraction yields translationX or translationY in pixels. Each setter stores the fraction and
 * applies it at once if the view is measured. While the matching dimension is still zero, the
 * setter instead registers a pre-draw listener that applies both stored fractions before the frame
 * is drawn.
 */
package dk.meldenia.coopplus.utils.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import kotlin.jvm.JvmOverloads

class SlidingLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Clickable, so touches on the layout are consumed rather than passed to views underneath.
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
                            // Reads the fields, not a setter argument, so fractions set again
                            // before the draw are still used; for example, yFraction 0.5 on a 400
                            // px tall view gives 200 px.
                            translationY = yFraction * height
                            translationX = xFraction * width
                            return true
                        }
                    }
                    viewTreeObserver.addOnPreDrawListener(preDrawListener)
                }
                return
            }
            translationY = fraction * height
        }

    var xFraction: Float = 0f
        set(fraction) {
            field = fraction
            if (width == 0) {
                if (preDrawListener == null) {
                    preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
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
