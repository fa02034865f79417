/*
 * Carries the navigation inputs that plain NavDirections lack, and flattens the ones a Bundle can
 * store into one Bundle.
 */
package dk.meldenia.coopplus.core.navigation

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings

data class ExtendedNavDirectionsArgs(
    val extras: Navigator.Extras? = null,
    val options: NavOptions? = null,
    val transitionSettings: TransitionSettings? = null,
    val args: Bundle? = null,
    val startDestination: Int? = null,
    val startAction: Int? = null
) {
    /**
     * Extras and options are left out. The args entries are copied flat after the transition
     * settings, so startDestination and startAction overwrite any same-named keys from args.
     */
    fun toBundle(): Bundle {
        val result = Bundle()

        transitionSettings?.also {
            result.putParcelable("transition.settings", it)
        }

        args?.also { result.putAll(it) }

        startDestination?.also { result.putInt("start.destination", it) }

        startAction?.also { result.putInt("start.action", it) }

        return result
    }
}
