/*
 * Repeating pulse on the background card. The value runs linearly from 0 to 1700 over 1700 ms,
 * tracking elapsed milliseconds, and a repeat count of -1 repeats it endlessly.
 */
package dk.meldenia.coopplus.blobs

import android.view.animation.LinearInterpolator

class PulsingBlob : BlobAnimation(
    startValue = 0f,
    endValue = 1700f,
    animatorConfigurator = { it.interpolator = LinearInterpolator(); it.duration = 1700; it.repeatCount = -1 },
    onAnimationUpdated = { frame, view ->
        if (frame >= 0 && frame <= 600) {
            // Over frames 0 to 600, scale grows from 1 to 1.45 (frame 300 gives 1.225). After
            // frame 600, scale keeps its last value.
            val scalePart = 1 + (0.45 * frame / 600)
            view.binding.blobBackgroundCard.scaleX = scalePart.toFloat()
            view.binding.blobBackgroundCard.scaleY = scalePart.toFloat()
        }

        if (frame >= 0 && frame <= 300) {
            view.binding.blobBackgroundCard.alpha = (1 - (0.3 * frame / 300)).toFloat()
        }
        if (frame >= 600 && frame <= 1700) {
            // Fades from 0.7 at frame 600 to 0 at frame 1700, so frame 1150 gives 0.35. Between
            // frames 300 and 600, alpha holds near 0.7.
            view.binding.blobBackgroundCard.alpha = (0.7 - ((frame.toDouble() - 600) * 0.7 / 1100)).toFloat()
        }
    },
    viewReset = { view ->
        view.binding.blobBackgroundCard.scaleX = 1f
        view.binding.blobBackgroundCard.scaleY = 1f
        view.binding.blobBackgroundCard.alpha = 1f
    }
)
