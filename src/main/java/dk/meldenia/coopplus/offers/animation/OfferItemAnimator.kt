/*
 * Animates a copy of an offer card from its captured screen position to the bottom centre of a
 * container, shrinking it early and fading it late, then removes it. captureBounds records the
 * source view's [x, y, width, height] on screen. animateOfferItem converts these to container
 * coordinates, adds an inflated item at that spot and runs three animators together. The end of
 * that set triggers the item's removal and the callback.
 */
package dk.meldenia.coopplus.offers.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater
import dk.meldenia.coopplus.offers.databinding.ActivatedOfferAnimItemBinding
import dk.meldenia.coopplus.offers.domain.models.DomainOffer

fun ViewGroup.animateOfferItem(offer: DomainOffer, viewBounds: IntArray, onEnd: () -> Unit): Animator {
    timber.log.Timber.d("offerAnim, animateOfferActivation")

    val rootXy = IntArray(2).also {
        this.getLocationOnScreen(it)
    }
    timber.log.Timber.d("offerAnim, rootXy ${rootXy.joinToString()}, xyFrom ${viewBounds.joinToString()}")

    // Subtracting the container's own screen origin from the screen coordinates gives the item's
    // margins inside the container.
    val xFrom = viewBounds[0] - rootXy[0]
    val yFrom = viewBounds[1] - rootXy[1]
    // The item is centred horizontally; because only the height is halved, its top ends half its
    // height above the container's bottom edge.
    val xTo = (this.width - viewBounds[2]) / 2
    val yTo = this.height - viewBounds[3] / 2
    timber.log.Timber.d("offerAnim, xFrom $xFrom, yFrom $yFrom, xTo $xTo, yTo $yTo")

    val minAnimDuration = 400L
    val animDurationPerY = 500
    // Longer vertical travel lasts longer: with yTo 1000 and yFrom 200, 800/1000*500 adds 400 to
    // the 400 ms minimum, giving 800 ms.
    val animDuration = minAnimDuration + (yTo - yFrom).toFloat().let { f -> (f / yTo * animDurationPerY).toInt() }
    timber.log.Timber.d("offerAnim, animDuration $animDuration")

    val binding = ActivatedOfferAnimItemBinding.inflate(context.layoutInflater, this, false).apply {
        setOffer(OfferLink(offer))
    }

    val item = binding.root.apply {
        // The width matches the source view so the copy starts at the same size.
        val lp = ViewGroup.MarginLayoutParams(viewBounds[2], ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.leftMargin = xFrom
        lp.topMargin = yFrom
        layoutParams = lp
        this@animateOfferItem.addView(this)
    }

    // moving the view
    val move = ValueAnimator.ofFloat(0f, 1f).apply {
        val lp = this@apply.apply {
            duration = animDuration.toLong()
            interpolator = AccelerateInterpolator()

        }

        // Movement is by translation on top of the fixed margins, so the fraction 0 to 1 carries
        // the item from its start to the target.
        val xDistance = (xTo - xFrom).toFloat()
        val yDistance = (yTo - yFrom).toFloat()
        this.addUpdateListener(TranslateUpdateListener(animDuration.toLong(), item, xDistance, yDistance))
    }
    // resize the view
    val minScale = 1f
    val maxScale = 0.6f
    // With 800 ms in total, shrinking and fading each take 200 ms; fading is delayed by 600 ms so
    // it finishes together with the movement.
    val scaleAnimDuration = animDuration / 4
    val resize = ValueAnimator.ofFloat(minScale, maxScale).apply {
        val lp = this.apply {
            duration = scaleAnimDuration
            interpolator = DecelerateInterpolator()
        }
        lp.addUpdateListener { v ->
            item.scaleX = v.animatedValue as Float
            item.scaleY = v.animatedValue as Float
        }
    }
    // fade
    val fadeStart = ValueAnimator.ofFloat(1f, 0f).apply {
        val startDelay = animDuration - scaleAnimDuration
        val lp = this.apply {
            this.startDelay = startDelay
            duration = scaleAnimDuration
            interpolator = AccelerateInterpolator()
        }
        lp.addUpdateListener { v -> item.alpha = v.animatedValue as Float }
    }

    // The set is started before it is returned; its end listener removes the temporary item and
    // then calls onEnd.
    return AnimatorSet().apply {
        playTogether(move, resize, fadeStart)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                this@animateOfferItem.removeView(item)
                onEnd.invoke()
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationStart(animation: Animator) = Unit
        })
    }.also(AnimatorSet::start)
}

private class TranslateUpdateListener(duration: Long, val view: View, val xDistance: Float, val yDistance: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue is the interpolated fraction, so the accelerating curve applies to both
        // axes alike.
        view.translationX = (animation.animatedValue as Float) * xDistance
        view.translationY = (animation.animatedValue as Float) * yDistance
    }
}

/**
 * Returns [x, y, width, height] on screen, the layout animateOfferItem reads from viewBounds.
 */
fun View.captureBounds(): IntArray = IntArray(2).let {
    getLocationOnScreen(it)
    intArrayOf(it[0], it[1], width, height)
}
