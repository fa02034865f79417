/*
 * Draws progress as a circle that fills from the bottom: first a faint green disc and a green
 * ring, then a solid green band whose height follows progress over max, clipped to the circle.
 * Every shape is rebuilt in each onDraw from the current size and progress.
 */
package dk.meldenia.coopplus.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ProgressBar
import dk.meldenia.coopplus.R

class CoopProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val path = Path()
    private var transparentPaint = Paint()
    private var greenPaint = Paint()
    private var greenPaintFill = Paint()
    /**
     * Fraction of max reached; for example, progress 30 of max 60 gives 0.5.
     */
    val percent
        get() = progress.toFloat() / max

    init {
        greenPaint.color = resources.getColor(R.color.coop_green)
        greenPaint.strokeWidth = 6f
        greenPaint.style = Paint.Style.STROKE
        greenPaint.isAntiAlias = true

        transparentPaint.color = Color.argb(51, 51, 171, 74)
        transparentPaint.strokeWidth = 1f
        transparentPaint.style = Paint.Style.FILL_AND_STROKE
        transparentPaint.isAntiAlias = true

        greenPaintFill.color = resources.getColor(R.color.coop_green)
        greenPaintFill.strokeWidth = 1f
        greenPaintFill.style = Paint.Style.FILL_AND_STROKE
        greenPaintFill.isAntiAlias = true
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        path.reset()
        clipPath.reset()

        val centerX = width / 2
        val centerY = height / 2
        // Keeps the 6 px ring inside the view; a width of 100 gives a radius of 50 - 3 = 47.
        val radius = (width / 2 - greenPaint.strokeWidth.toInt() / 2)
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), transparentPaint)
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), greenPaint)

        path.addCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), Path.Direction.CCW)

        // The band runs from y = 2 × radius upward by percent × height minus 11 px; with height
        // 100 and percent 0.5 it spans y 55 to 94.
        clipPath.moveTo(greenPaint.strokeWidth, (2 * radius).toFloat())
        clipPath.rLineTo((2 * radius).toFloat(), 0f)
        clipPath.rLineTo(
            0f,
            -(percent * height) + greenPaint.strokeWidth + 5f
        )
        clipPath.rLineTo((-(2 * radius)).toFloat(), 0f)
        clipPath.rLineTo(
            0f,
            (percent * height) - greenPaint.strokeWidth - 5f
        )
        clipPath.close()

        // The clip is applied after the disc and ring are drawn, so only the band is cut to the
        // circle.
        canvas.clipPath(path)
        canvas.drawPath(clipPath, greenPaintFill)
    }


}
