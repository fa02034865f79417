/*
 * Drives navigation with animation resource ids instead of Transition objects. Activity starts get
 * enter and exit through custom-animation options, and fragment transactions get all four through
 * setCustomAnimations. The reenter and return pair is applied to an activity through
 * overridePendingTransition. The window and fragment enter hooks do nothing, since no Transition
 * is involved, and the four ids are written to a Parcel and read back by Creator in constructor
 * order.
 */
package dk.meldenia.coopplus.core.navigation.transition

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class ResourceTransitionSettings(
    private val enterAnimResId: Int,
    private val exitAnimResId: Int = 0,
    private val reenterAnimResId: Int = 0,
    private val returnAnimResId: Int = 0
) : TransitionSettings {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(enterAnimResId)
        parcel.writeInt(exitAnimResId)
        parcel.writeInt(reenterAnimResId)
        parcel.writeInt(returnAnimResId)
    }

    override fun applyWindowTransitions(currentActivity: Activity) {}

    override fun applyActivityEnterTransitions(activity: Activity) {}

    override fun applyFragmentEnterTransitions(fragment: Fragment) {}

    override fun applyActivityAnimation(activity: Activity) {
        // If both ids are 0 the call is skipped, so 0, 0 means nothing is overridden rather than
        // disabling the animation.
        if (reenterAnimResId != 0 || returnAnimResId != 0) {
            activity.overridePendingTransition(reenterAnimResId, returnAnimResId)
        }
    }

    override fun makeActivityOptions(activity: Activity): Bundle? {
        return ActivityOptionsCompat.makeCustomAnimation(
            activity, enterAnimResId, exitAnimResId
        ).toBundle()
    }

    override fun applyFragmentTransition(
        currentFragment: Fragment?,
        enteringFragment: Fragment,
        fragmentTransaction: FragmentTransaction
    ) {
        // Positional order is enter, exit, pop enter, pop exit. reenterAnimResId plays when the
        // current fragment comes back after a back press, and returnAnimResId plays on the
        // fragment being popped.
        fragmentTransaction.setCustomAnimations(
            enterAnimResId, exitAnimResId, reenterAnimResId, returnAnimResId
        )
    }

    override fun toString(): String {
        return "ResourceTransitionSettings(" +
                "enterAnimResId=$enterAnimResId, " +
                "exitAnimResId=$exitAnimResId, " +
                "reenterAnimResId=$reenterAnimResId, " +
                "returnAnimResId=$returnAnimResId)"
    }

    class Creator : Parcelable.Creator<ResourceTransitionSettings> {
        override fun createFromParcel(parcel: Parcel): ResourceTransitionSettings {
            return ResourceTransitionSettings(
                enterAnimResId = parcel.readInt(),
                exitAnimResId = parcel.readInt(),
                reenterAnimResId = parcel.readInt(),
                returnAnimResId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ResourceTransitionSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
