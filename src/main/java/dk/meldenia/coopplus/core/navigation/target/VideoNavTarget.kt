/*
 * Holds a video URL as a navigation target, which is parcelled as that one string and rebuilt by
 * CREATOR from it.
 */
package dk.meldenia.coopplus.core.navigation.target

import android.os.Parcel
import android.os.Parcelable

class VideoNavTarget(val url: String) : Parcelable, NavTarget {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes are compared here instead of using an is-check, so two targets are equal
        // only when they have the exact same class and an equal url.
        if (other == null || javaClass != other.javaClass) return false

        other as VideoNavTarget

        return url == other.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    /**
     * This writes only the url, which createFromParcel reads back as a single string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = VideoNavTargetCreator()
    }

    class VideoNavTargetCreator : Parcelable.Creator<VideoNavTarget> {
        override fun createFromParcel(parcel: Parcel): VideoNavTarget {
            // The cast throws if the parcel yields null in place of the url.
            return VideoNavTarget(parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<VideoNavTarget?> {
            return arrayOfNulls(size)
        }
    }
}
