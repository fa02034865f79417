package dk.meldenia.coopplus.core.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings

/**
 * Attach navigator extras, nav options and transition settings to a NavDirections.
 *
 * @return [ExtendedNavDirections] as result with provided holder attributes.
 */
@Suppress("unused")
fun NavDirections.extendWith(
    extras: Navigator.Extras? = null,
    options: NavOptions? = null,
    transitionSettings: TransitionSettings? = null
): ExtendedNavDirections {
    // Leaves args, startDestination and startAction null.
    return ExtendedNavDirections(this, ExtendedNavDirectionsArgs(extras, options, transitionSettings))
}

fun NavDirections.extendWithArgs(args: ExtendedNavDirectionsArgs): ExtendedNavDirections {
    return ExtendedNavDirections(this, args)
}

/**
 * Add argument to specify which destination to use as start, instead of the graph default
 *
 * @return [ExtendedNavDirections] as result with provided holder attributes.
 */
@Suppress("unused")
fun NavDirections.startWith(startDestinationArg: Int, args: Bundle?): ExtendedNavDirections {
    // Extras, options and transition settings stay null; only the start id and args are carried.
    return ExtendedNavDirections(
        this,
        ExtendedNavDirectionsArgs(
            args = args,
            startDestination = startDestinationArg
        )
    )
}

/**
 * Reads the flag from this direction's own arguments; a missing key yields false.
 */
fun NavDirections.launchSameOnTop() = arguments.getBoolean("flag.launchSameFragmentOnTop", false)

fun Bundle.hasStartDestination() = containsKey("start.destination")

fun Bundle.hasStartAction() = containsKey("start.action")

/**
 * getInt returns 0 for a missing key, so the key check is what tells "absent" (null) apart from a
 * stored 0.
 */
val Bundle.startAction: Int?
    get() = if (hasStartAction()) getInt("start.action") else null

val Bundle.startDestination: Int?
    get() = if (hasStartDestination()) {
        getInt("start.destination")
    } else {
        null
    }

/**
 * A missing key yields null; a value of another type under this key throws ClassCastException.
 */
val Bundle.transitionSettings: TransitionSettings?
    get() = get("transition.settings") as TransitionSettings?

fun NavController.navigateExtended(directions: ExtendedNavDirections) {
    // Options and extras come from the extended args.
    navigate(
        directions.actionId,
        directions.arguments,
        directions.extendedArgs.options,
        directions.extendedArgs.extras
    )
}
