/*
 * Holds a phone number as a navigation target, which is compared and hashed by the number string
 * and parcelled as that single string.
 */
package dk.meldenia.coopplus.core.navigation.target

import android.os.Parcel
import android.os.Parcelable

class PhoneNavTarget(val phoneNumber: String) : NavTarget, Parcelable {
    /**
     * Two targets are equal exactly when their number strings are equal, for example "123" and
     * "123".
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNavTarget) return false

        return phoneNumber == other.phoneNumber
    }

    override fun hashCode(): Int {
        return phoneNumber.hashCode()
    }

    /**
     * Only the number is written, so createFromParcel must read exactly one string back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = PhoneNavTargetCreator()
    }

    class PhoneNavTargetCreator : Parcelable.Creator<PhoneNavTarget> {
        override fun createFromParcel(parcel: Parcel): PhoneNavTarget {
            // The cast throws if the parcel yields null, so a rebuilt target never holds a null
            // number.
            return PhoneNavTarget(parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<PhoneNavTarget?> {
            return arrayOfNulls(size)
        }
    }
}
