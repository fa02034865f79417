/*
 * Turns the four transition factories that each subclass supplies into framework transitions: the
 * leaving activity window or fragment receives exit and reenter, and the entering one receives
 * enter and return. Each property calls its factory anew, so no Transition instance is shared
 * between two screens. Activity starts use scene-transition options, which window transitions need
 * in order to play.
 */
package dk.meldenia.coopplus.core.navigation.transition

import android.app.Activity
import android.os.Bundle
import android.transition.Transition

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

abstract class NavigationParams : TransitionSettings {

    override fun makeActivityOptions(activity: Activity): Bundle? {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle()
    }

    /**
     * Nothing to override here, because these settings animate through window transitions rather
     * than animation resources.
     */
    override fun applyActivityAnimation(activity: Activity) {}

    override fun applyWindowTransitions(currentActivity: Activity) {
        currentActivity.window.exitTransition = createExitTransition()
        currentActivity.window.reenterTransition = createReenterTransition()
    }

    override fun applyFragmentTransition(
        currentFragment: Fragment?,
        enteringFragment: Fragment,
        fragmentTransaction: FragmentTransaction
    ) {
        applyFragmentEnterTransitions(enteringFragment)
        // With no current fragment, only the entering fragment is animated; the transaction itself
        // is left unchanged.
        currentFragment?.exitTransition = createExitTransition()
        currentFragment?.reenterTransition = createReenterTransition()
    }

    override fun applyActivityEnterTransitions(activity: Activity) {
        activity.window.enterTransition = createEnterTransition()
        activity.window.returnTransition = createReturnTransition()
    }

    override fun applyFragmentEnterTransitions(fragment: Fragment) {
        fragment.enterTransition = createEnterTransition()
        fragment.returnTransition = createReturnTransition()
    }

    abstract fun createReenterTransition(): Transition?
    abstract fun createExitTransition(): Transition?
    abstract fun createReturnTransition(): Transition?
    abstract fun createEnterTransition(): Transition?
}
