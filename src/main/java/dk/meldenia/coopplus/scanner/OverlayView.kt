/*
 * Draws a scanner overlay: a scrim covering the view except for a centred rounded box, with a
 * stroked outline around that box. Sizes, stroke width, colours and corner radius are read from
 * XML attributes in init and can be changed later. Each setter refreshes the matching Paint and
 * calls invalidate. On every draw, onDraw rebuilds the box and its rounded path from the current
 * view size. It then clips that path out, paints the scrim, and strokes the box.
 */
package dk.meldenia.coopplus.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View

class OverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * One radius serves both the clip path and the stroke. Setting it builds a new
     * CornerPathEffect, pushes it into strokePaint and redraws.
     */
    var strokeCornerRadius = 0f
        set(value) {
            field = value

            setCornerPathEffect(CornerPathEffect(field))
        }

    /**
     * Starts with radius 0 because strokeCornerRadius is still 0f when this initializer runs. It
     * is replaced each time strokeCornerRadius is assigned.
     */
    private var cornerPathEffect = CornerPathEffect(strokeCornerRadius)

    private val strokePaint = Paint()
    private val scrimPaint = Paint()

    /**
     * Defaults are given in dp and converted to pixels. For example, 250 dp becomes 750 px at
     * density 3.
     */
    var previewWidth = context.dpToPx(250)
        set(value) {
            field = value
            invalidate()
        }

    var previewHeight = context.dpToPx(250)
        set(value) {
            field = value
            invalidate()
        }

    var strokeWidth = context.dpToPx(3)
        set(value) {
            field = value
            updateStrokePaint()
            invalidate()
        }

    var scrimColor = Color.BLACK
        set(value) {
            field = value
            updateScrimPaint()
            invalidate()
        }

    var strokeColor = Color.WHITE
        set(value) {
            field = value
            updateStrokePaint()
            invalidate()
        }

    init {
        val attributes = context.obtainStyledAttributes(
                attrs, R.styleable.OverlayView, 0, 0)

        // Each assignment goes through its setter, so both paints are configured before the first
        // draw. The current value is the fallback when an attribute is missing.
        previewWidth = attributes.getDimension(R.styleable.OverlayView_previewWidth, previewWidth)
        previewHeight = attributes.getDimension(R.styleable.OverlayView_previewHeight, previewHeight)
        strokeWidth = attributes.getDimension(R.styleable.OverlayView_strokeWidth, strokeWidth)
        // The scrim colour is read from the backgroundColor attribute.
        scrimColor = attributes.getColor(R.styleable.OverlayView_backgroundColor, scrimColor)
        strokeColor = attributes.getColor(R.styleable.OverlayView_strokeColor, strokeColor)
        strokeCornerRadius = attributes.getDimension(R.styleable.OverlayView_strokeCornerRadius, strokeCornerRadius)

        attributes.recycle()
    }

    private fun Context.dpToPx(dps: Int) : Float = dps * resources.displayMetrics.density

    private fun updateStrokePaint() {
        strokePaint.apply {
            isAntiAlias = true
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = this@OverlayView.strokeWidth
            pathEffect = cornerPathEffect
        }
    }

    private fun updateScrimPaint() {
        scrimPaint.apply {
            color = scrimColor
        }
    }

    private val getBoxRect : RectF
        get() {
            // Centres the box in the view. For a 1080x1920 view and a 750 px box, the rect is 165,
            // 585, 915, 1335.
            val centerX = width.toFloat() / 2
            val centerY = height.toFloat() / 2

            return RectF(
                    centerX - previewWidth / 2,
                    centerY - previewHeight / 2,
                    centerX + previewWidth / 2,
                    centerY + previewHeight / 2
            )
        }

    private val getPath: Path
        get() {
            return Path().apply {
                addRoundRect(getBoxRect, strokeCornerRadius, strokeCornerRadius, Path.Direction.CCW)
            }
        }

    private fun setCornerPathEffect(pathEffect: CornerPathEffect) {
        cornerPathEffect = pathEffect
        updateStrokePaint()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // clipOutPath exists from API 26. Older versions get the same effect from clipPath with
        // the DIFFERENCE op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(getPath)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(getPath, Region.Op.DIFFERENCE)
        }

        canvas.drawRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                scrimPaint
        )

        // Drawn after the clip, so the part of the stroke inside the rounded box is cut away and
        // only its outer half shows.
        canvas.drawRect(getBoxRect, strokePaint)
    }
}
