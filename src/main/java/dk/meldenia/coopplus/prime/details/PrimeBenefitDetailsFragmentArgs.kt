/*
 * Holds the single required navigation argument, benefitId, and rebuilds it from a Bundle.
 */
package dk.meldenia.coopplus.prime.details

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrimeBenefitDetailsFragmentArgs(
    val benefitId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrimeBenefitDetailsFragmentArgs {
            bundle.classLoader = PrimeBenefitDetailsFragmentArgs::class.java.classLoader
            val __benefitId : String?
            if (bundle.containsKey("benefitId")) {
                __benefitId = bundle.getString("benefitId")
                if (__benefitId == null) {
                    throw IllegalArgumentException("Argument \"benefitId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"benefitId\" is missing and does not have an android:defaultValue")
            }
            return PrimeBenefitDetailsFragmentArgs(__benefitId)
        }
    }
}
