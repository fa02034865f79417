/*
 * Shows a bonus balance as an amount text over a primary-colored circle bitmap and a
 * CircleFillView that fills as the balance grows. setBalance animates currentBalance from its
 * present value to the new one over one second. Each frame updates the amount text and, until the
 * fill is full, the fill view. The background circle is rendered again on each size change, which
 * also shows the current balance again. A registered OnAnimationFinished listener is called when
 * an animation reaches its end or when the balance is already equal.
 */
package dk.meldenia.coopplus.bonus.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.core.ui.MoneyTextView
import dk.meldenia.coopplus.core.utils.extensions.getThemeAttribute
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater
import kotlin.math.min

class BonusFiller @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val fillView: CircleFillView
  private val amountView: MoneyTextView
  private val descriptionView: TextView

  private var viewWidth = 0f

  var maxValue = 0f
  /**
   * Fraction of maxValue reached, capped at 1. maxValue starts at 0, so until it is set any
   * positive balance divides to Infinity and is capped to 1.
   */
  private fun getPercent() = min(1f, balance / maxValue)

  private var currentBalance: Float = 0f

  val balance: Float
    get() = currentBalance

  /**
   * Set once the fill reaches 100%; after that updateFill only refreshes the amount text, and the
   * fill view keeps its last value even if the balance drops.
   */
  private var filled: Boolean = false

  var showDescription: Boolean = false
    set(value) {
      field = value
      descriptionView.visibility = if (value) View.VISIBLE else View.GONE
    }

  /**
   * Share of half the width used as the circle radius: a 200 px wide view gives 200 * 0.5 * 0.85 =
   * 85 px.
   */
  private var fillRatio = 0.85f

  var description: String = ""
    set(value) {
      field = value
      descriptionView.text = value
    }

  init {
    context.layoutInflater.inflate(R.layout.view_bonus_filler, this, true)
    fillView = findViewById(R.id.animationBackground)
    amountView = findViewById(R.id.price)
    descriptionView = findViewById(R.id.description)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Only the width is kept; both bitmap sides and the radius come from it, and the height is
    // ignored.
    viewWidth = w.toFloat()
    drawBackground()
  }

  private fun drawBackground() {
    // A zero-width bitmap cannot be created, so drawing waits for a real size.
    if (viewWidth <= 0) return

    val backgroundCirclePaint = Paint().apply {
      style = Paint.Style.FILL
      // Antialias plus dither
      flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
      color = context.getThemeAttribute(R.attr.colorPrimary)
    }

    val bgBmp = renderCircle(
      size = viewWidth,
      radius = viewWidth * 0.5f * fillRatio,
      paint = backgroundCirclePaint
    )

    // Replaces the previous bitmap each time the size changes.
    findViewById<ImageView>(R.id.bonusBackground).setImageBitmap(bgBmp)
    // Shows the current balance again after every size change.
    updateFill(currentBalance)
  }

  private fun updateFill(value: Float) {
    // Values set before layout skip the views here; drawBackground shows currentBalance once a
    // width is known.
    if (viewWidth <= 0) return
    amountView.amount = value
    if (filled) return

    fillView.value = value
    // Becomes true once the capped percent is 1, e.g. balance 250 with maxValue 200 gives min(1,
    // 1.25) = 1 and 1 - 1 = 0.
    filled = 1 - getPercent() <= 0f
  }

  fun setOnAnimationFinished(listener: OnAnimationFinished) {
    animationFinishedListener = listener
  }

  private var animationFinishedListener: OnAnimationFinished? = null

  interface OnAnimationFinished {
    fun onFinished()
  }

  fun setBalance(newValue: Float) {
    // No animation is started, but the listener is still called at once.
    if (newValue == balance) {
      animationFinishedListener?.onFinished()
      return
    }
    // Starts from the balance currently shown, not from 0, so a new call continues from wherever
    // currentBalance stands.
    val animator = ValueAnimator.ofFloat(balance, newValue).apply {
      duration = 1000
      addUpdateListener { animation ->
        currentBalance = animation.animatedValue as Float
        updateFill(currentBalance)
        // Fires on the last frame of the animation.
        if (animation.animatedFraction >= 1f) {
          animationFinishedListener?.onFinished()
        }
      }
    }
    animator.start()
  }

  companion object CircleBitmapFactory {

    /**
     * Draws one circle centered in a square ARGB_8888 bitmap whose side is size truncated to whole
     * pixels.
     */
    private fun renderCircle(size: Float, radius: Float, paint: Paint): Bitmap {
      val output = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
      val canvas = Canvas(output)

      canvas.drawCircle(size * 0.5f, size * 0.5f, radius, paint)
      return output
    }
  }
}
