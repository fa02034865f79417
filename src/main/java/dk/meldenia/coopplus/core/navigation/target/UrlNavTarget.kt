/*
 * Holds a web URL as a navigation target, which is compared and hashed by the url string and
 * parcelled as that string alone.
 */
package dk.meldenia.coopplus.core.navigation.target

import android.os.Parcel
import android.os.Parcelable

/**
 * The class is open, and equals uses an is-check, so a subclass instance with the same url equals
 * a plain UrlNavTarget.
 */
open class UrlNavTarget(val url: String) : NavTarget, Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlNavTarget) return false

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

    companion object {
        @JvmField
        val CREATOR = UrlNavTargetCreator()
    }

    class UrlNavTargetCreator : Parcelable.Creator<UrlNavTarget> {
        override fun createFromParcel(parcel: Parcel): UrlNavTarget {
            // This always builds a plain UrlNavTarget, so a subclass read back from a parcel does
            // not keep its own type.
            return UrlNavTarget(parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<UrlNavTarget?> {
            return arrayOfNulls(size)
        }
    }
}
