/*
 * Carries the two required string arguments of the possible-offers screen to and from a Bundle,
 * and rejects bundles that lack either value or hold null for it.
 */
package dk.meldenia.coopplus.offers.possible

import android.os.Bundle
import androidx.navigation.NavArgs

data class PossibleOffersFragmentArgs(val query: String, val lir: String) : NavArgs {

    fun toBundle(): Bundle {
        // Uses the same keys that fromBundle reads, so renaming one side breaks the other.
        val result = Bundle()
        result.putString("query", query)
        result.putString("lir", lir)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PossibleOffersFragmentArgs {
            // The class loader is set before any read.
            bundle.classLoader = PossibleOffersFragmentArgs::class.java.classLoader
            // query is checked first, then lir: for example, a valid query with no lir key fails
            // with the missing-argument error.
            return when {
                bundle.containsKey("query").not() -> throw IllegalArgumentException(
                    "Required argument \"query\" is missing and does not have an android:defaultValue"
                )
                else -> PossibleOffersFragmentArgs(
                    query = bundle.getString("query")
                        ?: throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value."),
                    lir = if (bundle.containsKey("lir")) bundle.getString("lir")
                        ?: throw IllegalArgumentException("Argument \"lir\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException(
                        "Required argument \"lir\" is missing and does not have an android:defaultValue"
                    )
                )
            }
        }
    }
}
