/*
 * Holds the single required navigation argument isStandalone and moves it to and from a Bundle
 * under the key isStandalone. toBundle and fromBundle must use the same key. When the key is
 * absent, fromBundle throws IllegalArgumentException instead of falling back to a default.
 * Equality and hashing depend on the flag alone.
 */
package dk.meldenia.coopplus.prime.onboarding.benefits

import android.os.Bundle
import androidx.navigation.NavArgs

class PrimeAllBenefitsFragmentArgs(
    val isStandalone: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isStandalone", this.isStandalone)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as PrimeAllBenefitsFragmentArgs

        if (isStandalone != other.isStandalone) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 1 for true and 0 for false, so equal args always hash alike.
        var result = if (isStandalone) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PrimeAllBenefitsFragmentArgs(isStandalone=$isStandalone)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrimeAllBenefitsFragmentArgs {
            bundle.setClassLoader(PrimeAllBenefitsFragmentArgs::class.java.classLoader)
            val __isStandalone : Boolean
            // containsKey is checked because getBoolean alone would return false for a missing
            // key, which would hide an absent argument.
            if (bundle.containsKey("isStandalone")) {
                __isStandalone = bundle.getBoolean("isStandalone")
            } else {
                throw IllegalArgumentException("Required argument \"isStandalone\" is missing and does not have an android:defaultValue")
            }
            return PrimeAllBenefitsFragmentArgs(__isStandalone)
        }
    }
}
