/*
 * Slides the entering screen in from inDirection over 500 ms and back out toward outDirection over
 * 300 ms on return. The leaving screen fades out over 200 ms and gets no reenter transition. No
 * target is added, so the slide applies to every view the framework treats as transitioning. The
 * class is open, so a subclass can override single factories.
 */
package dk.meldenia.coopplus.core.navigation.transition

import android.os.Parcel
import android.os.Parcelable
import android.transition.Fade
import android.transition.Slide
import android.transition.Transition
import android.view.Gravity

open class SlideTransitionSettings(
    private val inDirection: Int = Gravity.BOTTOM,
    private val outDirection: Int = inDirection
) : NavigationParams() {

    override fun createReenterTransition(): Transition? {
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(inDirection)
        parcel.writeInt(outDirection)
    }

    override fun describeContents() = 0

    override fun createExitTransition(): Transition? {
        return Fade().setDuration(200L)
    }

    override fun createReturnTransition(): Transition {
        return Slide(outDirection).setDuration(300L)
    }

    override fun createEnterTransition(): Transition {
        return Slide(inDirection).setDuration(500L)
    }

    override fun toString(): String {
        return "SlideTransitionSettings(" +
                "inDirection=$inDirection, " +
                "outDirection=$outDirection)"
    }

    companion object {
        @JvmField
        val CREATOR = Creator()

        class Creator : Parcelable.Creator<SlideTransitionSettings> {
            override fun createFromParcel(parcel: Parcel): SlideTransitionSettings {
                // Kotlin evaluates arguments from left to right, so the first int read becomes
                // inDirection and the second outDirection, matching writeToParcel.
                return SlideTransitionSettings(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<SlideTransitionSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
