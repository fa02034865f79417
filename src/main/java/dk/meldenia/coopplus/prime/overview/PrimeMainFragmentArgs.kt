/*
 * Converts the Prime main screen's navigation arguments to and from a Bundle. screenType is
 * optional and falls back to MAIN when its key is absent, while startTab is required. Both are
 * enums, so they are not Parcelable but are Serializable. Both methods therefore store and read
 * them through the Serializable branches, and the UnsupportedOperationException branches are not
 * reached for these types.
 */
package dk.meldenia.coopplus.prime.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

@Suppress("EqualsOrHashCode")
data class PrimeMainFragmentArgs(val screenType: PrimeMainFragment.PrimeScreenType = PrimeMainFragment.PrimeScreenType.MAIN, val startTab: PrimeMainFragment.StartTab) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // For these enum types this check is false and the next one is true. The value is
        // therefore written with putSerializable under the same key that fromBundle reads.
        if (Parcelable::class.java.isAssignableFrom(PrimeMainFragment.PrimeScreenType::class.java)) {
            result.putParcelable("screenType", this.screenType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrimeMainFragment.PrimeScreenType::class.java)) {
            result.putSerializable("screenType", this.screenType as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(PrimeMainFragment.StartTab::class.java)) {
            result.putParcelable("startTab", this.startTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrimeMainFragment.StartTab::class.java)) {
            result.putSerializable("startTab", this.startTab as Serializable)
        } else {
            throw UnsupportedOperationException(PrimeMainFragment.StartTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): PrimeMainFragmentArgs {
            // Sets the class loader before reading so the Bundle can resolve the stored values'
            // classes when it unparcels them.
            bundle.classLoader = PrimeMainFragmentArgs::class.java.classLoader
            val __screenType : PrimeMainFragment.PrimeScreenType?
            if (bundle.containsKey("screenType")) {
                if (Parcelable::class.java.isAssignableFrom(PrimeMainFragment.PrimeScreenType::class.java) || Serializable::class.java.isAssignableFrom(PrimeMainFragment.PrimeScreenType::class.java)) {
                    // bundle.get returns the stored object, which is cast back to the enum. A key
                    // that explicitly holds null is rejected instead of being defaulted.
                    __screenType = bundle.get("screenType") as PrimeMainFragment.PrimeScreenType?
                    if (__screenType == null) {
                        throw IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PrimeMainFragment.PrimeScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key, unlike a null value, falls back to the same MAIN default as the
                // constructor.
                __screenType = PrimeMainFragment.PrimeScreenType.MAIN
            }
            val __startTab : PrimeMainFragment.StartTab?
            if (bundle.containsKey("startTab")) {
                if (Parcelable::class.java.isAssignableFrom(PrimeMainFragment.StartTab::class.java) || Serializable::class.java.isAssignableFrom(PrimeMainFragment.StartTab::class.java)) {
                    __startTab = bundle.get("startTab") as PrimeMainFragment.StartTab?
                    if (__startTab == null) {
                        throw IllegalArgumentException("Argument \"startTab\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PrimeMainFragment.StartTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // startTab has no default, so a bundle without it cannot produce arguments. The
                // navArgs read in PrimeMainFragment would then surface this exception.
                throw IllegalArgumentException("Required argument \"startTab\" is missing and does not have an android:defaultValue")
            }
            return PrimeMainFragmentArgs(__screenType, __startTab)
        }
    }
}
