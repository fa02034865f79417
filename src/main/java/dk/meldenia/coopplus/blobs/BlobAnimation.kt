/*
 * Describes a value animation from startValue to endValue as callbacks that configure the
 * ValueAnimator, set up a BlobView, update it with each value, and reset it.
 */
package dk.meldenia.coopplus.blobs

import android.animation.ValueAnimator

open class BlobAnimation(val startValue: Float,
                         val endValue: Float,
                         val animatorConfigurator: (ValueAnimator) -> Unit,
                         val viewSetup: ((BlobView) -> Unit)? = null,
                         val onAnimationUpdated: (Float, BlobView) -> Unit,
                         val viewReset: ((BlobView) -> Unit)? = null) : BlobEffect
