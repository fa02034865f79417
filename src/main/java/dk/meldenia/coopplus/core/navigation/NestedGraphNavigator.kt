/*
 * Takes the place of the library's nested-graph navigator under the name "navigation". Each time a
 * nested graph is entered, the AppNavigator's host for that graph id applies its start destination
 * from the incoming arguments, and then the base class navigates into the graph.
 */
package dk.meldenia.coopplus.core.navigation

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import timber.log.Timber

@Navigator.Name("navigation")
class NestedGraphNavigator(
    private val appNavigator: AppNavigator,
    navigatorProvider: NavigatorProvider
) : NavGraphNavigator(navigatorProvider) {

    override fun navigate(
        destination: NavGraph,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val navigator = appNavigator.getNavigator(destination.id)

        Timber.d("Navigating to graph for %s with args: %s", navigator.className, args)
        navigator.applyStartDestination(destination, args)

        return super.navigate(destination, args, navOptions, navigatorExtras)
    }
}
