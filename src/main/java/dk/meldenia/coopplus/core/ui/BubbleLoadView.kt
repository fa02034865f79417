/*
 * Shows three dots that pulse in turn, looping while the view is visible. One AnimatorSet, held in
 * animatorSet, is built lazily and then reused; its end listener restarts it after a pause, which
 * forms the loop. Attach, window visibility and setVisibility start it, while hiding the view or
 * the doOnStop callback cancels and drops it.
 */
package dk.meldenia.coopplus.core.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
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
import dk.meldenia.coopplus.core.ui.utils.doOnStop

class BubbleLoadView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Null when no loop has been built or the last one was cancelled.
     */
    private var animatorSet: AnimatorSet? = null
    private val dotOne: ImageView
    private val dotTwo: ImageView
    private val dotThree: ImageView

    init {
        inflate(context, R.layout.view_loading, this)
        dotOne = findViewById(R.id.dotOne)
        dotTwo = findViewById(R.id.dotTwo)
        dotThree = findViewById(R.id.dotThree)
        doOnStop { cancelAnimations() }
    }

    /**
     * Animates alpha from its current value up to 1 and back, since one reverse repeat plays the
     * run twice: 280 ms each way, 560 ms in all after the delay.
     */
    private fun createAlphaAnimator(dot: ImageView, delay: Int): ObjectAnimator {
        return ObjectAnimator.ofFloat(dot, View.ALPHA, 1f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = 1
            duration = 280
            startDelay = delay.toLong()
        }
    }

    /**
     * Scales to 1.5 and back on the same 560 ms timing, so a dot's grow and fade stay in step.
     */
    private fun createScaleAnimator(dot: ImageView, delay: Int): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            dot,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f),
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 280
            repeatCount = 1
            startDelay = delay.toLong()
            repeatMode = ValueAnimator.REVERSE
        }
    }

    private fun startAnimations() {
        val currentAnimationSet = animatorSet

        // An existing set is only restarted when idle, so repeated calls never stack a second
        // loop.
        if (currentAnimationSet != null) {
            if (!currentAnimationSet.isRunning) {
                animatorSet?.start()
            }

            return
        }

        // Delays of 0, 140 and 280 ms stagger the dots; the last one ends at 280 + 560 = 840 ms,
        // which ends the set.
        val dotOneAlphaAnimator = createAlphaAnimator(dot = dotOne, delay = 0)
        val dotOneScaleAnimator = createScaleAnimator(dot = dotOne, delay = 0)
        val dotTwoAlphaAnimator = createAlphaAnimator(dot = dotTwo, delay = 140)
        val dotTwoScaleAnimator = createScaleAnimator(dot = dotTwo, delay = 140)
        val dotThreeAlphaAnimator = createAlphaAnimator(dot = dotThree, delay = 280)
        val dotThreeScaleAnimator = createScaleAnimator(dot = dotThree, delay = 280)

        animatorSet = AnimatorSet().apply {
            play(dotOneAlphaAnimator)
                .with(dotOneScaleAnimator)
                .with(dotTwoAlphaAnimator)
                .with(dotTwoScaleAnimator)
                .with(dotThreeAlphaAnimator)
                .with(dotThreeScaleAnimator)
        }

        animatorSet?.start()

        animatorSet?.addListener(
            object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    // The set's own delay applies only to restarts, so each later cycle waits 600
                    // ms before the dots pulse again.
                    animatorSet?.startDelay = 600
                    animatorSet?.start()
                }
            },
        )
    }

    private fun cancelAnimations() {
        val currentAnimationSet = animatorSet
        // Clearing the field first matters: cancel fires onAnimationEnd, and with the field null
        // the listener's restart does nothing.
        animatorSet = null
        currentAnimationSet?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (visibility == VISIBLE) {
            startAnimations()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // The window shows again after a stop, which tore the loop down; a visible view restarts it.
        if (visibility == VISIBLE && this.visibility == VISIBLE) {
            startAnimations()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        if (visibility == VISIBLE) {
            startAnimations()
        } else {
            cancelAnimations()
        }
    }
}
