/*
 * Describes how one navigation step is animated. It has hooks for the leaving activity window, for
 * fragment transactions, for the entering activity or fragment, and for activity start options. It
 * extends Parcelable so the choice can be written to a Parcel.
 */
package dk.meldenia.coopplus.core.navigation.transition

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

interface TransitionSettings : Parcelable {

    fun applyWindowTransitions(currentActivity: Activity)

    fun applyFragmentTransition(
        currentFragment: Fragment?,
        enteringFragment: Fragment,
        fragmentTransaction: FragmentTransaction
    )

    fun applyActivityEnterTransitions(activity: Activity)

    fun applyFragmentEnterTransitions(fragment: Fragment)

    fun makeActivityOptions(activity: Activity): Bundle?

    fun applyActivityAnimation(activity: Activity)

    companion object Holder
}
