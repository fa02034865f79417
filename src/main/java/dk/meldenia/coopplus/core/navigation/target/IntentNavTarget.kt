/*
 * Wraps an Intent and an optional request code so they can be parcelled and rebuilt. The parcel
 * constructor reads the fields in the same order that writeToParcel writes them.
 */
package dk.meldenia.coopplus.core.navigation.target

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class IntentNavTarget(val intent: Intent, val requestCode: Int?) : NavTarget, Parcelable {
    /**
     * Reads the Intent first, then the request code. A stored null, or a non-Int value, becomes a
     * null request code, while a missing Intent throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Intent::class.java.classLoader)!!,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intent, flags)
        // writeValue tags the value's type, so a null requestCode comes back as null.
        dest.writeValue(requestCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = IntentNavTargetCreator()
    }

    class IntentNavTargetCreator : Parcelable.Creator<IntentNavTarget> {
        override fun createFromParcel(parcel: Parcel): IntentNavTarget {
            return IntentNavTarget(parcel)
        }

        override fun newArray(size: Int): Array<IntentNavTarget?> {
            return arrayOfNulls(size)
        }
    }
}
