/*
 * Carries the optional chain id for the overview screen through a Bundle under the key chain_id.
 */
package dk.meldenia.coopplus.offers.chains

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfferChainsOverviewFragmentArgs(val chainId: String?) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("chain_id", this.chainId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferChainsOverviewFragmentArgs {
            bundle.classLoader = OfferChainsOverviewFragmentArgs::class.java.classLoader
            // The key must exist, but its value may be null. A bundle that maps chain_id to null
            // yields a null chainId, while a bundle without the key throws.
            val __chainId : String?
            if (bundle.containsKey("chain_id")) {
                __chainId = bundle.getString("chain_id")
            } else {
                throw IllegalArgumentException("Required argument \"chain_id\" is missing and does not have an android:defaultValue")
            }
            return OfferChainsOverviewFragmentArgs(__chainId)
        }
    }
}
