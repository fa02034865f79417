/*
 * Holds a Play Store URL as a navigation target, which is compared and hashed by the url string
 * and parcelled as that single string. CREATOR rebuilds it by reading that one string back.
 */
package dk.meldenia.coopplus.core.navigation.target

import android.os.Parcel
import android.os.Parcelable

class PlayStoreNavTarget(val url: String) : NavTarget, Parcelable {
    /**
     * Equality depends only on the url text, in line with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayStoreNavTarget) return false

        return url == other.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For a url of x this gives PlayStoreNavTarget(url=x).
     */
    override fun toString(): String {
        return "PlayStoreNavTarget(url=$url)"
    }

    companion object {
        @JvmField
        val CREATOR = PlayStoreNavTargetCreator()
    }

    class PlayStoreNavTargetCreator : Parcelable.Creator<PlayStoreNavTarget> {
        override fun createFromParcel(parcel: Parcel): PlayStoreNavTarget {
            // The cast throws if the parcel yields null in place of the url.
            return PlayStoreNavTarget(parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<PlayStoreNavTarget?> {
            return arrayOfNulls(size)
        }
    }
}
