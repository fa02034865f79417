/*
 * Moves the view horizontally by the animated value times the distance, so a 0 to 1 animator
 * covers all of it.
 */
package dk.meldenia.coopplus.offers.overview.activable

import android.animation.ValueAnimator
import android.widget.ImageView

internal class TranslateXListener(private val view: ImageView, private val distance: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.translationX = animator.animatedValue as Float * distance
    }
}
