/*
 * Draws two pulsing circles of one colour that share a centre, offset right and up from the
 * bounds' centre, and that grow to radius while fading out. Each circle has a scale and alpha pair
 * that ObjectAnimator drives by property name; every write calls invalidateSelf, so the host
 * redraws and draw paints both circles from the current values. start builds the combined animator
 * on first use and reuses it afterwards, while stop ends it. The second circle runs 500 ms behind
 * the first, giving a repeating double ripple.
 */
package dk.meldenia.coopplus.scanpay.start.bluetooth.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.Keep

@SuppressLint("WrongConstant")
class PulseAnimationDrawable(
    @ColorInt
    private val paintColor: Int,
    var radius: Int
) : Drawable() {

    private lateinit var animator: Animator
    var offSetX = 100
    var offSetY = 210

    // Setters are looked up by name through ObjectAnimator
    private var waveScale: Float = 0f
        @Keep
        set(value) {
            field = value
            invalidateSelf()
        }
    private var waveAlpha: Int = 0xFF
        @Keep
        set(value) {
            field = value
            invalidateSelf()
        }
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var waveScale2: Float = 0f
        @Keep
        set(value) {
            field = value
            invalidateSelf()
        }
    /**
     * Starts at 0 so the second circle stays invisible until its delayed animator first writes a
     * value.
     */
    private var waveAlpha2: Int = 0
        @Keep
        set(value) {
            field = value
            invalidateSelf()
        }
    private val wavePaint2 = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        waveScale = 0f
        waveAlpha = 0xFF
    }

    /**
     * Each circle gets its own set pairing scale 0 to 1 with alpha 255 to 0, both over 2500 ms.
     * The outer set plays the two sets together.
     */
    private fun initAnimation(): Animator {
        val animators = ArrayList<Animator>(2)

        run {
            val scaleAnimator = AnimatorSet()
            val scaleX = ObjectAnimator.ofFloat(this, "waveScale", 0f, 1f).setupAnimator()
            val scaleY = ObjectAnimator.ofInt(this, "waveAlpha", 0xFF, 0).setupAnimator()
            scaleAnimator.playTogether(scaleX, scaleY)
            animators.add(scaleAnimator)
        }

        run {
            val scaleAnimator = AnimatorSet()
            val scaleX = ObjectAnimator.ofFloat(this, "waveScale2", 0f, 1f).setupAnimator()
            val scaleY = ObjectAnimator.ofInt(this, "waveAlpha2", 0xFF, 0).setupAnimator()
            // The delay applies once, before the first run. The child animators then repeat
            // endlessly with equal durations, so the 500 ms lag holds on every cycle.
            scaleAnimator.startDelay = 500
            scaleAnimator.playTogether(scaleX, scaleY)
            animators.add(scaleAnimator)
        }

        return AnimatorSet().apply {
            playTogether(animators)
        }
    }

    private fun ObjectAnimator.setupAnimator(): ObjectAnimator {
        this.duration = animationDurationMs
        this.interpolator = AccelerateDecelerateInterpolator()
        this.repeatCount = ValueAnimator.INFINITE
        this.repeatMode = ValueAnimator.RESTART
        return this
    }

    fun start() {
        // The animator is built lazily here and kept, so repeated start calls never stack
        // animations.
        if (!::animator.isInitialized) {
            animator = initAnimation()
        }
        if (!animator.isRunning) {
            animator.start()
        }
    }

    override fun draw(canvas: Canvas) {
        resetAndDraw(wavePaint, canvas, waveAlpha, waveScale)
        resetAndDraw(wavePaint2, canvas, waveAlpha2, waveScale2)
    }

    fun stop() {
        // Calling stop before start, or while nothing is running, does nothing.
        if (::animator.isInitialized && animator.isRunning) {
            animator.end()
        }
    }

    override fun setAlpha(alpha: Int) {
        // Sets both circles at once; while the animator runs, its next frame overwrites this
        // value.
        waveAlpha = alpha
        waveAlpha2 = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        wavePaint.colorFilter = colorFilter
        wavePaint2.colorFilter = colorFilter
    }

    @SuppressLint("WrongConstant")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * We always want to paint the wave based on its original bounds
     */
    private fun resetAndDraw(paint: Paint, canvas: Canvas, alpha: Int, scale: Float) {
        paint.apply {
            style = Paint.Style.FILL
            color = paintColor
            setAlpha(alpha)
        }
        // With bounds 0..400 by 0..400, the default offsets put the centre at (300, -10); radius
        // 50 at scale 0.5 draws a 25 px circle.
        canvas.drawCircle(this.bounds.centerX() + offSetX.toFloat(), this.bounds.centerY() - offSetY.toFloat(), radius.toFloat() * scale, paint)
    }

    companion object {
        private const val animationDurationMs = 2500L
    }
}
