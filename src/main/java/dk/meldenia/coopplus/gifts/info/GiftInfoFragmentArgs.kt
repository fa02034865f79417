/*
 * Reads the gift info screen's two required navigation arguments from a Bundle. fromBundle throws
 * IllegalArgumentException when either key is absent, or when rewardId is present but null.
 */
package dk.meldenia.coopplus.gifts.info

import android.os.Bundle
import androidx.navigation.NavArgs

data class GiftInfoFragmentArgs(
        val rewardId: String,
        val showAckButton: Boolean
        ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftInfoFragmentArgs {
            bundle.classLoader = GiftInfoFragmentArgs::class.java.classLoader
            val __rewardId : String
            if (bundle.containsKey("rewardId")) {
                __rewardId = bundle.getString("rewardId") ?: throw IllegalArgumentException("Argument \"rewardId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"rewardId\" is missing and does not have an android:defaultValue")
            }
            val __showAckButton : Boolean
            if (bundle.containsKey("showAckButton")) {
                // Only presence is checked for the Boolean, since getBoolean returns false for a
                // stored value that is not a Boolean, so there is no null case here.
                __showAckButton = bundle.getBoolean("showAckButton")
            } else {
                throw IllegalArgumentException("Required argument \"showAckButton\" is missing and does not have an android:defaultValue")
            }
            return GiftInfoFragmentArgs(__rewardId, __showAckButton)
        }
    }
}
