/*
 * Gives the Visibility transition framework a circular reveal animator for each appearing or
 * disappearing view. Both directions go through createReveal with the same center, and swap the
 * start radius of settings and fullRadius as their two ends.
 */
package dk.meldenia.coopplus.core.navigation.transition

import android.animation.Animator
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import kotlin.math.hypot
import kotlin.math.max

/**
 * Circular reveal of an appearing screen from the point and radius of [settings]; a disappearing
 * screen shrinks back to that circle.
 */
class RevealTransition(private val settings: RevealTransitionSettings) : Visibility() {

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator = createReveal(view, settings.startRadius.toFloat(), fullRadius(view))

    override fun onDisappear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator = createReveal(view, fullRadius(view), settings.startRadius.toFloat())

    private fun createReveal(view: View, fromRadius: Float, toRadius: Float): Animator =
        ViewAnimationUtils.createCircularReveal(view, settings.centerX, settings.centerY, fromRadius, toRadius)

    /**
     * The radius that reaches the farthest corner from the center, so the circle covers the whole
     * view; e.g. a 1080×1920 view with center (100, 200) takes max(100, 980) = 980 and max(200,
     * 1720) = 1720, giving hypot ≈ 1979.6.
     */
    private fun fullRadius(view: View): Float = hypot(
        max(settings.centerX, view.width - settings.centerX).toFloat(),
        max(settings.centerY, view.height - settings.centerY).toFloat()
    )
}
