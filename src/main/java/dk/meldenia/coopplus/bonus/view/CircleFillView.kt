/*
 * Draws a faint full circle in the background color and, on top, a segment of the same circle
 * whose size follows value relative to maxValue. onSizeChanged fixes the center, radius and
 * bounding square from the smaller side. updatePath then turns the current percent into a closed
 * arc that onDraw paints. Setting value rebuilds the path and redraws, while setting either color
 * only repaints. maxValue starts at 200 and is read only when the path is rebuilt, so a change
 * takes effect on the next value or size change.
 */
package dk.meldenia.coopplus.bonus.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.core.utils.extensions.getThemeAttribute
import kotlin.math.atan
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

class CircleFillView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
  private var radius = 0f
  private val center = PointF()
  private val bounds = RectF()
  private val fillPath = Path()
  private val fillPaint = Paint()
  private val bgPaint = Paint()

  var maxValue = 0f
  var value: Float = 0f
    set(value) {
      field = value
      updatePath()
      invalidate()
    }

  /**
   * The initializer does not run the setter, so init copies this theme color into fillPaint.
   */
  var fillColor: Int = context.getThemeAttribute(R.attr.colorSecondary)
    set(value) {
      field = value
      fillPaint.color = value
      invalidate()
    }

  var bgColor: Int = context.getThemeAttribute(R.attr.colorPrimary)
    set(value) {
      field = value
      applyBgColor(value)
      invalidate()
    }

  init {
    maxValue = 200f
    fillPaint.apply {
      style = Paint.Style.FILL
      // Antialias plus dither
      flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
      color = fillColor
    }
    bgPaint.apply {
      style = Paint.Style.FILL
      flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
    }
    // Applies the theme background color with its reduced alpha, since the bgColor setter has not
    // run.
    applyBgColor(bgColor)
  }

  private fun updatePath() {
    // Height of the segment's top edge, e.g. center.y 100, radius 100 and percent 0.5 give endY =
    // 200 - 99 = 101.
    val endY = center.y + radius - (2 * radius * getPercent() - 1)
    // x where the horizontal line at endY meets the left side of the circle, about 0.005 px left
    // of x = 0 in the example above.
    val xValue = center.x - sqrt(radius.toDouble().pow(2) - (endY - center.y).toDouble().pow(2)).toFloat()
    // Angle of that point from the horizontal through the center, in degrees, about 0.57 in the
    // example.
    val angle: Float =
      Math.toDegrees(atan(((center.y - endY) / (xValue - center.x)).toDouble())).toFloat()
    // rewind clears the previous segment but keeps the path's internal storage for reuse.
    fillPath.rewind()
    // With that angle the arc starts at 179.43 and sweeps -178.85 degrees through the bottom at
    // 90. close() then joins the ends with a chord, so roughly the lower half is filled.
    fillPath.addArc(
      bounds,
      180 - angle,
      2 * angle - 180
    )
    fillPath.close()
  }

  private fun applyBgColor(bgColor: Int) {
    bgPaint.color = bgColor
    // Alpha is set after the color because setting the color also replaces alpha; 0.12 * 255
    // rounds to 31.
    bgPaint.alpha = (0.12 * 255).roundToInt()
  }

  /**
   * Capped at 1 so values above maxValue draw a full circle, e.g. 150 of 200 gives 0.75.
   */
  private fun getPercent() = min(1f, value / maxValue)

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.drawCircle(center.x, center.y, radius, bgPaint)
    canvas.drawPath(fillPath, fillPaint)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    center.x = width * 0.5f
    center.y = height * 0.5f
    // The smaller side sets the radius, so the circle fits inside a non-square view, centered on
    // both axes.
    radius = min(width, height) * 0.5f

    bounds.set(
      center.x - radius,
      center.y - radius,
      center.x + radius,
      center.y + radius
    )
    // The path depends on center and radius, which just changed; before the first size change the
    // radius is 0.
    updatePath()
  }
}
