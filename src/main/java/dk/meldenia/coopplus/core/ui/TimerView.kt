/*
 * Draws a stroked circle with a filled pie wedge that grows clockwise from twelve o'clock as
 * progress goes from 0 to 1. Colour and stroke width come from XML attributes in init, and
 * onMeasure forces a square size. onSizeChanged then works out the radius and wedge bounds that
 * onDraw uses.
 */
package dk.meldenia.coopplus.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class TimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private var strokeWidth = 5f
    private lateinit var strokePaint: Paint
    private lateinit var contentPaint: Paint
    private var bounds = RectF(0f, 0f, 0f, 0f)
    private var radius = 1f

    /**
     * Values outside 0..1 are clamped, so 1.4 becomes 1, and every set triggers a redraw; the
     * edit-mode preview shows 0.2.
     */
    var progress = if (isInEditMode) 0.2f else 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TimerView, 0, 0).apply {
            val color = getColor(R.styleable.TimerView_color, Color.WHITE)
            // This local shadows the field and is copied into it below, so onSizeChanged can inset
            // the shapes by it.
            val strokeWidth = getDimension(R.styleable.TimerView_strokeWidth, 5f)

            strokePaint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                this.color = color
                this.strokeWidth = strokeWidth
            }

            contentPaint = Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
                this.color = color
            }
            this@TimerView.strokeWidth = strokeWidth
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // Progress 0.25 gives a 90 degree sweep, starting at -90 (the top) and drawn as a wedge to
        // the centre.
        val sweepAngle = 360 * progress
        canvas.drawCircle(cx, cy, radius, strokePaint)
        canvas.drawArc(bounds, -90f, sweepAngle, true, contentPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        // Width wins when it is exact and positive, or when height is not exact-positive and width
        // is smaller. For example, width EXACTLY 200 with height AT_MOST 500 gives 200, and both
        // sides are then passed on as EXACTLY 200.
        val size = if (widthSpecMode == MeasureSpec.EXACTLY && widthSpecSize > 0 || (heightSpecMode != MeasureSpec.EXACTLY || heightSpecSize <= 0) && widthSpecSize < heightSpecSize) {
            widthSpecSize
        } else {
            heightSpecSize
        }
        val finalMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        super.onMeasure(finalMeasureSpec, finalMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses w for both axes because the view is square. With w=100 and stroke 5, the wedge
        // spans 4..96 (radius 46) and the ring's inner edge sits at 45, so they overlap by a
        // pixel.
        bounds = RectF(
                strokeWidth - 1f,
                strokeWidth - 1f,
                w - strokeWidth + 1f,
                w - strokeWidth + 1f
        )
        radius = w/2f - strokeWidth/2
    }
}
