package dk.meldenia.coopplus.core.navigation.transition

import android.transition.Transition

/**
 * A transition listener whose callbacks do nothing, so a listener overrides only the ones it needs.
 */
open class SimpleTransitionListener : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {}

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
