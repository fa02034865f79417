/*
 * Animates three dots from the bubble_load_view layout as a looping pulse: each dot fades toward
 * full opacity and grows to 1.5 times its size, then reverses. The dots are offset in time, so the
 * pulse moves from the first dot to the third. start builds one AnimatorSet on first use and later
 * only restarts it, while stop drops and cancels it. Visibility changes and window attachment
 * drive both, so the loop runs only while the view is shown and attached.
 */
package dk.meldenia.coopplus.utils.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import dk.meldenia.coopplus.R

class BubbleLoadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null whenever no loop should run; the end listener relies on this to tell a finished cycle
     * from a cancelled one.
     */
    private var mAnimation: AnimatorSet? = null
    private val dotOne: ImageView
    private val dotTwo: ImageView
    private val dotThree: ImageView

    companion object {
        /**
         * Length in milliseconds of one forward half of each pulse; it also sets the stagger
         * between dots, which is 0, 140 and 280 ms.
         */
        private const val animDuration: Int = 280
    }


    init {
        // Inflated into this view, so the three dot ids must exist in that layout.
        View.inflate(context, R.layout.bubble_load_view, this)

        dotOne = findViewById(R.id.dotOne)
        dotTwo = findViewById(R.id.dotTwo)
        dotThree = findViewById(R.id.dotThree)
    }


    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            start()
        } else {
            stop()
        }
    }

    /**
     * Starts the animation
     */
    private fun start() {
        // A set that is already built is reused, and the running check keeps repeated VISIBLE
        // calls from restarting it mid-cycle.
        if (mAnimation != null) {
            if (!mAnimation!!.isRunning) {
                mAnimation?.start()
            }
            return
        }

        val animDotOne = createAlphaAnimator(dotOne, 0)
        val scaleDotOne = createScaleAnimator(dotOne, 0)

        val animDotTwo = createAlphaAnimator(dotTwo, animDuration / 2)
        val scaleDotTwo = createScaleAnimator(dotTwo, animDuration / 2)

        val animDotThree = createAlphaAnimator(dotThree, animDuration)
        val scaleDotThree = createScaleAnimator(dotThree, animDuration)

        mAnimation = AnimatorSet()
        // All six animators start together and their own start delays create the stagger, so one
        // cycle lasts 280 + 280 × 2 = 840 ms.
        mAnimation
            ?.play(animDotOne)
            ?.with(scaleDotOne)
            ?.with(animDotTwo)
            ?.with(scaleDotTwo)
            ?.with(animDotThree)
            ?.with(scaleDotThree)

        mAnimation?.start()

        mAnimation?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Restarts the whole set after each cycle with a 600 ms pause; the first cycle
                // starts with no delay.
                mAnimation?.startDelay = 600L
                mAnimation?.start()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE) {
            start()
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    /**
     * Stops the animation.
     */
    private fun stop() {
        // The field is cleared before cancel because cancel also fires onAnimationEnd, which would
        // otherwise restart the loop right away.
        val animation = mAnimation
        mAnimation = null
        animation?.cancel()
    }

    /**
     * @param imageView the imageView that is animated
     * @param delay time to delay the animation
     * @return the alpha animator
     */
    private fun createAlphaAnimator(imageView: ImageView, delay: Int): ObjectAnimator {
        // Only the end value is given, so each run fades from the dot's alpha at start time to 1
        // and back.
        val fade = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f)

        fade.repeatMode = ValueAnimator.REVERSE
        fade.repeatCount = 1
        fade.duration = animDuration.toLong()
        fade.startDelay = delay.toLong()
        return fade
    }

    /**
     * @param imageView the imageView that will be scaled
     * @param delay time to delay the scale-animation
     * @return the scale animator
     */
    private fun createScaleAnimator(imageView: ImageView, delay: Int): ObjectAnimator {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f)
        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, scaleX, scaleY)

        scaleAnimator.interpolator = AccelerateDecelerateInterpolator()
        scaleAnimator.duration = animDuration.toLong()
        scaleAnimator.repeatCount = 1
        scaleAnimator.startDelay = delay.toLong()
        scaleAnimator.repeatMode = ValueAnimator.REVERSE

        return scaleAnimator
    }

}
