/*
 * Carries the required reward id between navigation destinations. It writes the id into a Bundle
 * under the key "id" and reads it back with checks that reject bad input.
 */
package dk.meldenia.coopplus.gifts.reward

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardDetailsFragmentArgs(val id: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RewardDetailsFragmentArgs {
            // The bundle uses this class loader when it unparcels its values.
            bundle.classLoader = RewardDetailsFragmentArgs::class.java.classLoader
            val __id : String
            // A missing key and a stored null both throw IllegalArgumentException, so every
            // instance built here holds a non-null id.
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id") ?:
                        throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return RewardDetailsFragmentArgs(__id)
        }
    }
}
