/*
 * Describes a URI to open in a custom tab, compares targets by that URI alone and moves them
 * between components as a Parcelable. writeToParcel stores the URI as a nested Parcelable, and
 * CREATOR reads it back with this class's loader, so the two must stay in step.
 */
package dk.meldenia.coopplus.core.navigation.target

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class CustomTabNavTarget(val uri: Uri) : NavTarget, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Two targets are equal exactly when their URIs are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomTabNavTarget) return false

        return uri == other.uri
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "CustomTabNavTarget(uri=$uri)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTabNavTarget> = object : Parcelable.Creator<CustomTabNavTarget> {
            override fun createFromParcel(parcel: Parcel): CustomTabNavTarget {
                // The !! throws if the parcel yields null where the URI should be.
                return CustomTabNavTarget(parcel.readParcelable(CustomTabNavTarget::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<CustomTabNavTarget?> = arrayOfNulls(size)
        }
    }
}
