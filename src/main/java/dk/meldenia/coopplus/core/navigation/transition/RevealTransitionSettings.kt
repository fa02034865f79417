/*
 * Holds the reveal origin, starting radius and overlay color that RevealTransition reads. It
 * supplies that transition for the entering screen's enter (450 ms) and return (300 ms) through
 * the factories NavigationParams installs. The four ints travel through a Parcel; writeToParcel
 * writes them and the Parcel constructor reads them back in the same order.
 */
package dk.meldenia.coopplus.core.navigation.transition

import android.os.Parcel
import android.os.Parcelable
import android.transition.Transition

/**
 * The reveal itself is built by RevealTransition from this object. The leaving screen gets no exit
 * or reenter transition.
 */
class RevealTransitionSettings(
    val centerX: Int,
    val centerY: Int,
    val startRadius: Int,
    val overlayColor: Int
) : NavigationParams() {

    /**
     * The read order here must match writeToParcel, because Parcel reads are positional; swapping
     * two reads would silently swap, say, centerX and centerY.
     */
    constructor(parcel: Parcel) : this(
        centerX = parcel.readInt(),
        centerY = parcel.readInt(),
        startRadius = parcel.readInt(),
        overlayColor = parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(centerX)
        parcel.writeInt(centerY)
        parcel.writeInt(startRadius)
        parcel.writeInt(overlayColor)
    }

    override fun createEnterTransition(): Transition {
        return RevealTransition(this).setDuration(450L).excludeTarget(
            android.R.id.navigationBarBackground, true
        )
    }

    override fun createReturnTransition(): Transition {
        return RevealTransition(this).setDuration(300L).excludeTarget(
            android.R.id.navigationBarBackground, true
        )
    }

    override fun createReenterTransition(): Transition? {
        return null
    }

    override fun createExitTransition(): Transition? {
        return null
    }

    override fun toString(): String {
        return "RevealTransitionSettings(centerX=$centerX, centerY=$centerY, startRadius=$startRadius, overlayColor=$overlayColor)"
    }

    companion object {

        @JvmField
        val CREATOR = Creator()

        class Creator : Parcelable.Creator<RevealTransitionSettings> {
            override fun createFromParcel(parcel: Parcel): RevealTransitionSettings {
                return RevealTransitionSettings(parcel)
            }

            override fun newArray(size: Int): Array<RevealTransitionSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
