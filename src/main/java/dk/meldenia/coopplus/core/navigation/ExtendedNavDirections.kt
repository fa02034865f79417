/*
 * Wraps NavDirections with extra arguments and keeps the wrapped action id. The argument bundle
 * combines both sets, and extended values overwrite wrapped ones on key collisions because they
 * are added last.
 */
package dk.meldenia.coopplus.core.navigation

import android.os.Bundle
import androidx.navigation.NavDirections

class ExtendedNavDirections(
    private val navDirections: NavDirections,
    val extendedArgs: ExtendedNavDirectionsArgs
) : NavDirections {
    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putAll(navDirections.arguments)

        bundle.putAll(extendedArgs.toBundle())

        return bundle
    }

    override fun getActionId() = navDirections.actionId

    override fun toString(): String {
        return "ExtendedNavDirections(navDirections=$navDirections, extendedArgs=$extendedArgs)"
    }
}
