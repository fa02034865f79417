package dk.meldenia.coopplus.scanpay

import android.view.View
import androidx.transition.Fade
import androidx.transition.TransitionManager
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

/**
 * Update view visibility with an animation.
 */
fun setViewVisibilityWithFade(view: View, visible: Boolean) {
    // The parent cast throws if the view is detached or its parent is not a ViewGroup.
    val fadeDuration = view.context.resources.getInteger(android.R.integer.config_mediumAnimTime)
    val fade = Fade().setDuration(fadeDuration.toLong())

    (view.parent as ViewGroup).let {
        // Started before the visibility change so that the fade captures the starting state.
        TransitionManager.beginDelayedTransition(it, fade)
    }

    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Set visibility for lottie animation.
 *
 * @param view Lottie view.
 * @param visible Whether the view should be visible.
 */
fun setLottieVisibility(view: LottieAnimationView, visible: Boolean){
    if (visible) {
        view.visibility = View.VISIBLE
        view.playAnimation()
    } else {
        view.visibility = View.GONE
        view.cancelAnimation()
    }
}
