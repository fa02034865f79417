/*
 * Builds Slide transitions that move only the view with id slideContainerId, sliding it in from
 * inDirection on enter and out toward outDirection on return, while the leaving screen gets no
 * exit or reenter transition. NavigationParams calls these factories when it installs transitions
 * on a window or fragment. The three constructor values are written to a Parcel and read back by
 * Creator in the same order.
 */
package dk.meldenia.coopplus.core.navigation.transition

import android.os.Parcel
import android.os.Parcelable
import android.transition.Slide
import android.transition.Transition
import android.view.Gravity

/**
 * outDirection defaults to inDirection, so passing only Gravity.TOP slides the container in from
 * the top and back out through the top.
 */
class FadeAndSlideTransitionSettings(
    private val inDirection: Int = Gravity.BOTTOM,
    private val outDirection: Int = inDirection,
    private val slideContainerId: Int
) : NavigationParams() {

    override fun createReenterTransition(): Transition? {
        return null
    }

    override fun createExitTransition(): Transition? {
        return null
    }

    override fun createEnterTransition(): Transition {
        // addTarget limits the slide to the view with this id; enter runs for 220 ms, against 300
        // ms for return.
        return Slide(inDirection).setDuration(220L).addTarget(slideContainerId)

    }

    override fun createReturnTransition(): Transition {
        return Slide(outDirection).setDuration(300L).addTarget(slideContainerId)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(inDirection)
        parcel.writeInt(outDirection)
        parcel.writeInt(slideContainerId)
    }

    override fun toString(): String {
        return "FadeAndSlideTransitionSettings(inDirection=$inDirection, outDirection=$outDirection)"
    }

    class Creator : Parcelable.Creator<FadeAndSlideTransitionSettings> {
        override fun createFromParcel(parcel: Parcel): FadeAndSlideTransitionSettings {
            return FadeAndSlideTransitionSettings(
                inDirection = parcel.readInt(),
                outDirection = parcel.readInt(),
                slideContainerId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FadeAndSlideTransitionSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FadeAndSlideTransitionSettings> = Creator()
    }
}
