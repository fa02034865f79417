/*
 * Draws two filled circles of one color, centered at an offset from the bounds' center, whose
 * radius and alpha are driven by looping animators so that each wave grows from nothing to the
 * full radius while fading out. start builds one combined AnimatorSet the first time it is called
 * and reuses it after that, and stop ends it. ObjectAnimator reaches the private setters by
 * property name. Each setter stores its value and invalidates, so draw repaints with the current
 * values. setAlpha writes both waves' alpha, but a running animation overwrites it on its next
 * frame.
 */
package dk.meldenia.coopplus.paymentflow.utils.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.Keep

class DoubleWaveAnimationDrawable(
    private val paintColor: Int,
    var radius: Int
) : Drawable() {

    /**
     * Fraction of radius from 0 to 1 for the first wave; scale and alpha fields change only
     * through their setters.
     */
    private var waveScale: Float = 0f
    private var waveAlpha: Int = 0
    private val wavePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var waveScale2: Float = 0f
    private var waveAlpha2: Int = 0
    private val wavePaint2: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Added to the bounds' center x and subtracted from its center y, so a bounds center of (200,
     * 400) with the defaults puts both waves at (300, 190).
     */
    var offSetX: Int = 100
    var offSetY: Int = 210
    /**
     * Built lazily so that repeated start calls reuse one animator instead of stacking new ones.
     */
    private var animator: Animator? = null

    /**
     * Scale 0 keeps the first wave invisible before it animates, even though it starts fully
     * opaque; the second wave's fields stay at 0.
     */
    init {
        setWaveScale(0f)
        setWaveAlpha(255)
    }

    // Two expanding, fading waves; the second one starts half a second after the first.
    private fun initAnimation(): Animator {
        val animatorList: MutableList<Animator> = ArrayList(2)

        val animatorSet = AnimatorSet()
        val wave1Scale = ObjectAnimator.ofFloat(this, "waveScale", 0f, 1f).let { setupAnimator(it) }
        val wave1Alpha = ObjectAnimator.ofInt(this, "waveAlpha", 255, 0).let { setupAnimator(it) }
        animatorSet.playTogether(wave1Scale, wave1Alpha)
        animatorList.add(animatorSet)

        val animatorSet2 = AnimatorSet()
        val wave2Scale = ObjectAnimator.ofFloat(this, "waveScale2", 0f, 1f).let { setupAnimator(it) }
        val wave2Alpha = ObjectAnimator.ofInt(this, "waveAlpha2", 255, 0).let { setupAnimator(it) }
        animatorSet2.startDelay = 500
        animatorSet2.playTogether(wave2Scale, wave2Alpha)
        animatorList.add(animatorSet2)

        val animatorSet3 = AnimatorSet()
        // The 500 ms delay applies only once, because each child ObjectAnimator repeats on its own
        // rather than the set repeating, so the two waves stay offset on every cycle.
        animatorSet3.playTogether(animatorList)
        return animatorSet3
    }

    // Setters are looked up by name through ObjectAnimator.
    @Keep
    private fun setWaveAlpha(waveAlpha: Int) {
        this.waveAlpha = waveAlpha
        invalidateSelf()
    }

    @Keep
    private fun setWaveAlpha2(waveAlpha2: Int) {
        this.waveAlpha2 = waveAlpha2
        invalidateSelf()
    }

    @Keep
    private fun setWaveScale(waveScale: Float) {
        this.waveScale = waveScale
        invalidateSelf()
    }

    @Keep
    private fun setWaveScale2(waveScale2: Float) {
        this.waveScale2 = waveScale2
        invalidateSelf()
    }

    fun start() {
        if (animator == null) {
            animator = initAnimation()
        }
        // Skips start while the set is already running, because calling start again would restart
        // both waves from the beginning.
        if (animator?.isRunning == false) {
            animator?.start()
        }
    }

    override fun draw(canvas: Canvas) {
        resetAndDraw(wavePaint, canvas, waveAlpha, waveScale)
        resetAndDraw(wavePaint2, canvas, waveAlpha2, waveScale2)
    }

    fun stop() {
        if (animator != null && animator?.isRunning == true) {
            animator?.end()
        }
    }

    override fun setAlpha(alpha: Int) {
        setWaveAlpha(alpha)
        setWaveAlpha2(alpha)
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        wavePaint.colorFilter = colorFilter
        wavePaint2.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * The paint is reconfigured on every draw because setting the color also sets alpha from the
     * color, so setAlpha must come after it.
     */
    private fun resetAndDraw(paint: Paint, canvas: Canvas, alpha: Int, scale: Float) {
        paint.apply {
            style = Paint.Style.FILL
            color = paintColor
            setAlpha(alpha)
        }

        val cX = (bounds.centerX() + offSetX).toFloat()
        val cY = (bounds.centerY() - offSetY).toFloat()
        // With radius 100 and scale 0.5 this draws a 50 px circle, and at scale 0 it draws nothing
        // visible.
        canvas.drawCircle(cX, cY, radius * scale, paint)
    }

    /**
     * Each animator runs for 2.5 s with easing and restarts forever, so scale (0 to 1) and alpha
     * (255 to 0) move in lockstep within each wave.
     */
    private fun setupAnimator(animator: ObjectAnimator): ObjectAnimator = animator.apply {
        duration = ANIMATION_DURATION
        interpolator = AccelerateDecelerateInterpolator()
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
    }

    companion object {
        private const val ANIMATION_DURATION = 2500L
    }
}
