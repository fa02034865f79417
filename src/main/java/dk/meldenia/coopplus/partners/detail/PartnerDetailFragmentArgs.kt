/*
 * Typed navigation arguments for the partner detail screen, holding the required partner id read
 * from a Bundle.
 */
package dk.meldenia.coopplus.partners.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class PartnerDetailFragmentArgs(val partnerId: Long) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartnerDetailFragmentArgs {
            bundle.setClassLoader(PartnerDetailFragmentArgs::class.java.classLoader)
            val __partnerId : Long
            // containsKey is checked because getLong returns 0 for a missing key; without the
            // check, a missing id would pass silently as 0 instead of throwing.
            if (bundle.containsKey("partnerId")) {
                __partnerId = bundle.getLong("partnerId")
            } else {
                throw IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue")
            }
            return PartnerDetailFragmentArgs(__partnerId)
        }
    }
}
