package dk.meldenia.coopplus.core.navigation.transition

import android.transition.Transition

/**
 * The interface form of SimpleTransitionListener: every callback does nothing unless overridden.
 */
interface TransitionListenerAdapter : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition?) {}

    override fun onTransitionEnd(transition: Transition?) {}

    override fun onTransitionCancel(transition: Transition?) {}

    override fun onTransitionPause(transition: Transition?) {}

    override fun onTransitionResume(transition: Transition?) {}
}
