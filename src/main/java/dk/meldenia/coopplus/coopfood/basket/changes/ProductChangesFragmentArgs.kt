/*
 * Holds the two required integer navigation arguments for the product changes screen. fromBundle
 * reads them from a Bundle and rejects a bundle missing either one, so the screen never starts
 * with an unset time slot or zip code.
 */
package dk.meldenia.coopplus.coopfood.basket.changes

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductChangesFragmentArgs(
    val timeSlotId: Int,
    val zipCode: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductChangesFragmentArgs {
            // Setting this class's loader lets the bundle resolve its contents with the app's
            // classes.
            bundle.classLoader = ProductChangesFragmentArgs::class.java.classLoader
            val __timeSlotId : Int
            // The key check is needed because getInt returns 0 for an absent key, which would hide
            // a missing argument.
            if (bundle.containsKey("timeSlotId")) {
                __timeSlotId = bundle.getInt("timeSlotId")
            } else {
                throw IllegalArgumentException("Required argument \"timeSlotId\" is missing and does not have an android:defaultValue")
            }
            val __zipCode : Int
            if (bundle.containsKey("zipCode")) {
                __zipCode = bundle.getInt("zipCode")
            } else {
                throw IllegalArgumentException("Required argument \"zipCode\" is missing and does not have an android:defaultValue")
            }
            return ProductChangesFragmentArgs(__timeSlotId, __zipCode)
        }
    }
}
