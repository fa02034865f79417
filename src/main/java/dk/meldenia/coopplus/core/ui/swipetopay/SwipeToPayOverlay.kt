/*
 * A plain view that fills one rectangle with the theme's colorTertiary0. The rectangle spans from
 * its left edge to the width given to setWidth, and the full view height. It starts at width zero,
 * so nothing shows until a caller sets a width.
 */
package dk.meldenia.coopplus.core.ui.swipetopay

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.View

import dk.meldenia.coopplus.core.ui.R
import dk.meldenia.coopplus.core.utils.extensions.getThemeAttribute

class SwipeToPayOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr)
{
    private val shape: ShapeDrawable = ShapeDrawable(RectShape())

    init {
        shape.paint.color = context.getThemeAttribute(R.attr.colorTertiary0)
        setWidth(0)
    }

    override fun onDraw(canvas: Canvas) {
        shape.draw(canvas)
    }

    fun setWidth(width: Int) {
        // Uses the height at the moment of the call.
        shape.setBounds(0, 0, width, height)
        invalidate()
    }

}
