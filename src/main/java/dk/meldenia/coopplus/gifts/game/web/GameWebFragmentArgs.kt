/*
 * Reads the game screen's single navigation argument from a Bundle and fails fast instead of using
 * a default: fromBundle throws IllegalArgumentException when the endpoint key is absent, or when
 * it is present but holds null.
 */
package dk.meldenia.coopplus.gifts.game.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameWebFragmentArgs(
        val endpoint: String
        ) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameWebFragmentArgs {
            bundle.classLoader = GameWebFragmentArgs::class.java.classLoader
            val __endpoint : String
            if (bundle.containsKey("endpoint")) {
                // A key stored with a null value still counts as present, so it gets past
                // containsKey and is caught by this null check.
                __endpoint = bundle.getString("endpoint") ?: throw IllegalArgumentException("Argument \"endpoint\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"endpoint\" is missing and does not have an android:defaultValue")
            }
            return GameWebFragmentArgs(__endpoint)
        }
    }
}
