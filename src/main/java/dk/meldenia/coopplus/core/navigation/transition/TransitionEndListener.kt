package dk.meldenia.coopplus.core.navigation.transition

import android.transition.Transition

/**
 * A transition listener for the end of a transition; the other callbacks do nothing.
 */
abstract class TransitionEndListener : Transition.TransitionListener {

    abstract override fun onTransitionEnd(transition: Transition?)

    override fun onTransitionStart(transition: Transition?) {}

    override fun onTransitionCancel(transition: Transition?) {}

    override fun onTransitionPause(transition: Transition?) {}

    override fun onTransitionResume(transition: Transition?) {}
}
