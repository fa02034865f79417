/*
 * Shrinks the whole blob view from full size to zero over 350 ms with fast-out-slow-in easing, and
 * the caller supplies the reset.
 */
package dk.meldenia.coopplus.blobs

class ScaleBlob(
    viewReset: ((BlobView) -> Unit)?
) : BlobAnimation(
    startValue = 1f,
    endValue = 0f,
    animatorConfigurator = {
        it.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator(); it.duration = 350
    },
    onAnimationUpdated = { frame, view ->
         view.scaleX = frame
         view.scaleY = frame
    },
    viewReset = viewReset

)
