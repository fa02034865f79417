/*
 * Draws a white rectangle from the left edge out to a settable width; SwipeToPayButton drives that
 * width so the rectangle follows its thumb.
 */
package dk.meldenia.coopplus.utils.views.swipetopay

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import dk.meldenia.coopplus.R

class SwipeToPayOverlay @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val drawable = ShapeDrawable(RectShape())

    init {
        drawable.paint.color = ResourcesCompat.getColor(resources, R.color.white, null)
        setWidth(0)
    }

    fun setWidth(width: Int) {
        // Height is read at call time, so the rectangle set in init is 0 tall before layout and
        // only gains height on a setWidth call made after layout.
        drawable.setBounds(0, 0, width, height)
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawable.draw(canvas)
    }
}
