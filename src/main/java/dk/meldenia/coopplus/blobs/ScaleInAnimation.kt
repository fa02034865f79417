/*
 * Grows a blob's view from scale 0 to 1 over 350 ms on a fast-out-slow-in curve; on reset it
 * restores full scale and then passes the blob's own animation, if it has one, to
 * playBlobAnimation.
 */
package dk.meldenia.coopplus.blobs

class ScaleInAnimation(blob: Blob) : BlobAnimation(
        startValue = 0f,
        endValue = 1f,
        animatorConfigurator = { animator ->
            animator.interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            animator.duration = 350
        },
        onAnimationUpdated = { value, view ->
            view.scaleX = value
            view.scaleY = value
        },
        viewReset = { view ->
            view.scaleX = 1f
            view.scaleY = 1f
            blob.animation?.let { view.playBlobAnimation(it) }
        })
