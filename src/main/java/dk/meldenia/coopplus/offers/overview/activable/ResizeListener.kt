/*
 * Sets a view's layout size each frame to toView's current size plus the animated value times the
 * stored distances, so value 1 gives the start size and value 0 gives toView's size.
 */
package dk.meldenia.coopplus.offers.overview.activable

import android.animation.ValueAnimator
import android.widget.ImageView

internal class ResizeListener(private val view: ImageView, private val toView: ImageView, private val heightDistance: Int, private val widthDistance: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val lp = view.layoutParams
        lp.height = toView.height + (animator.animatedValue as Float * heightDistance).toInt()
        lp.width = toView.width + (animator.animatedValue as Float * widthDistance).toInt()
        view.layoutParams = lp
    }
}
