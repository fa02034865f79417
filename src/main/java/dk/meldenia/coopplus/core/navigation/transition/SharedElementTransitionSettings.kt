/*
 * Stateless settings that animate only shared elements. An entering fragment gets its shared
 * element enter transition inflated from the nav_shared_element resource, and activity starts use
 * scene-transition options without element pairs. The remaining hooks are empty. Parceling stores
 * a single marker int so that Creator can rebuild an instance.
 */
package dk.meldenia.coopplus.core.navigation.transition

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.transition.TransitionInflater

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import dk.meldenia.coopplus.core.navigation.R

class SharedElementTransitionSettings : TransitionSettings {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker is 1. Creator returns null only when it reads 0, so any nonzero value
        // produces a new instance.
        parcel.writeInt(1)
    }

    override fun applyFragmentEnterTransitions(fragment: Fragment) {
        fragment.sharedElementEnterTransition = TransitionInflater.from(
            fragment.requireContext()
        ).inflateTransition(R.transition.nav_shared_element)
    }

    override fun applyActivityAnimation(activity: Activity) {
    }

    override fun applyWindowTransitions(currentActivity: Activity) {
    }

    override fun applyFragmentTransition(
        currentFragment: Fragment?,
        enteringFragment: Fragment,
        fragmentTransaction: FragmentTransaction
    ) {
    }

    override fun applyActivityEnterTransitions(activity: Activity) {
    }

    override fun makeActivityOptions(activity: Activity): Bundle? {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity
        ).toBundle()
    }

    class Creator : Parcelable.Creator<SharedElementTransitionSettings> {
        override fun createFromParcel(parcel: Parcel): SharedElementTransitionSettings? {
            return when (parcel.readInt()) {
                0 -> null
                else -> SharedElementTransitionSettings()
            }
        }

        override fun newArray(size: Int): Array<SharedElementTransitionSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharedElementTransitionSettings> = Creator()
    }
}
