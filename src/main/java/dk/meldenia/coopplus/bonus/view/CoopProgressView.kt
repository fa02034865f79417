/*
 * Draws a circular progress gauge on top of a ProgressBar: an outlined circle plus a translucent
 * fill that rises from the bottom in proportion to progress over max. Both paints take the styled
 * color attribute (black by default), and the fill is clipped to the circle so only its inside
 * shows.
 */
package dk.meldenia.coopplus.bonus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ProgressBar

import dk.meldenia.coopplus.bonus.R

class CoopProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ProgressBar(context, attrs, defStyle) {

    private var mCircleStrokePaint = Paint()
    private var mFillPaint = Paint()
    private val mFillPath = Path()
    private val mCircle = Path()
    /**
     * Fraction of the bar filled, e.g. progress 30 with max 100 gives 0.3.
     */
    val percent: Float
        get() = progress.toFloat() / max.toFloat()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoopProgressView, defStyle, 0)
        val color = typedArray.getColor(R.styleable.CoopProgressView_color, Color.BLACK)

        mCircleStrokePaint.color = color
        mCircleStrokePaint.strokeWidth = 6f
        mCircleStrokePaint.style = Paint.Style.STROKE
        mCircleStrokePaint.isAntiAlias = true

        mFillPaint.color = color
        mFillPaint.strokeWidth = 1f
        // Must follow the color assignment, because setting the color also sets alpha; 255 / 5 is
        // integer division, giving 51.
        mFillPaint.alpha = 255 / 5
        mFillPaint.style = Paint.Style.FILL_AND_STROKE
        mFillPaint.isAntiAlias = true
        typedArray.recycle()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // Both paths are fields reused on every draw, so they are emptied first or shapes would
        // pile up across frames.
        mCircle.reset()
        mFillPath.reset()

        val w = width / 2
        val h = height / 2

        // Radius is half the width minus half the 6px stroke, so the outline stays inside the
        // view, e.g. width 200 gives center 100 and radius 97.
        val r = w - mCircleStrokePaint.strokeWidth.toInt() / 2

        canvas.drawCircle(w.toFloat(), h.toFloat(), r.toFloat(), mCircleStrokePaint)
        mCircle.addCircle(w.toFloat(), h.toFloat(), r.toFloat(), Path.Direction.CCW)



        // Traces a rectangle from the bottom edge upward; with height 200 and percent 0.5 it rises
        // 100 - 6 - 5 = 89px.
        mFillPath.moveTo(mCircleStrokePaint.strokeWidth, (2 * r).toFloat())
        mFillPath.rLineTo((2 * r).toFloat(), 0f)
        mFillPath.rLineTo(0f, -(percent * height) + mCircleStrokePaint.strokeWidth + 5)
        mFillPath.rLineTo((-(2 * r)).toFloat(), 0f)
        mFillPath.rLineTo(0f, percent * height - mCircleStrokePaint.strokeWidth - 5)
        mFillPath.close()

        // Clipping comes after the outline is drawn, so only the fill is cut to the circle.
        canvas.clipPath(mCircle)
        canvas.drawPath(mFillPath, mFillPaint)
    }
}
