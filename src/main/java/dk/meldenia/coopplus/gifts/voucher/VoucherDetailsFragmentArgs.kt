/*
 * Typed argument holder for the voucher details screen; fromBundle restores the required Long id
 * from a navigation bundle.
 */
package dk.meldenia.coopplus.gifts.voucher

import android.os.Bundle
import androidx.navigation.NavArgs

data class VoucherDetailsFragmentArgs(
    val id: Long
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherDetailsFragmentArgs {
            // The class loader is set before the bundle is read.
            bundle.classLoader = VoucherDetailsFragmentArgs::class.java.classLoader
            // Checking the key matters because getLong returns 0 for an absent key, which would
            // look like a real id.
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return VoucherDetailsFragmentArgs(
                id = bundle.getLong("id")
            )
        }
    }
}
