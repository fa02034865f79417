/*
 * Shakes a blob container with a linear value swept from -1 to 1, mapped to a triangle-wave
 * rotation, then zeroes the rotation and restarts after 2.5 durations.
 */
package dk.meldenia.coopplus.home.blobs

import android.view.animation.LinearInterpolator
import dk.meldenia.coopplus.blobs.BlobAnimation
import kotlin.math.abs
import kotlin.math.sign

/**
 * With degrees 12, values -1, -0.5, 0, 0.5 and 1 give rotations 0, -12, 0, 12 and 0. With the 300
 * ms default, the restart comes 750 ms after reset.
 */
class BlobSpinAnimator(
    durationMillis: Long = 300, repeatCount: Int = 3, degrees: Int = 12
) : BlobAnimation(
    startValue = -1f,
    endValue = 1f,
    animatorConfigurator = {
        it.interpolator = LinearInterpolator()
        it.duration = durationMillis
        it.repeatCount = repeatCount
    },
    onAnimationUpdated = { value, container ->
        container.rotation = sign(value) * (1 - abs(0.5f - abs(value)) * 2) * degrees
    },
    viewReset = {
        it.rotation = 0f
        it.startAnimationDelayed((durationMillis * 2.5).toLong())
    }
)
