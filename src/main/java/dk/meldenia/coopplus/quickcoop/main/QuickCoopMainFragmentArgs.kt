/*
 * Holds the fragment's single boolean navigation argument and converts it to and from a Bundle
 * under the key "forLocalStore"; a missing key reads as false, the same as the constructor
 * default.
 */
package dk.meldenia.coopplus.quickcoop.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuickCoopMainFragmentArgs(
    val forLocalStore: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("forLocalStore", this.forLocalStore)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickCoopMainFragmentArgs {
            // The class loader is set on the bundle before it is read.
            bundle.classLoader = QuickCoopMainFragmentArgs::class.java.classLoader
            val __forLocalStore : Boolean
            if (bundle.containsKey("forLocalStore")) {
                __forLocalStore = bundle.getBoolean("forLocalStore")
            } else {
                __forLocalStore = false
            }
            return QuickCoopMainFragmentArgs(__forLocalStore)
        }
    }
}
