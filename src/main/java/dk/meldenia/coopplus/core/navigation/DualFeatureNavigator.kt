/*
 * Combines two feature hosts into one BaseNavigationHost and switches between them when either
 * requests navigation. Both hosts receive the same result handlers, while back handling and start
 * destinations go to whichever host is active. observeDestinations merges both streams and tags
 * each directions with its source. When the source is not the active host, that host becomes
 * active and its entry directions are emitted, extended with the original action as start
 * destination and with its arguments. activeNavigator is therefore changed as a side effect of the
 * stream, and initResultHandlers resets it to primary.
 */
package dk.meldenia.coopplus.core.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import io.reactivex.Observable

/**
 * Helper class which allows to navigate between two feature on demand
 */
open class DualFeatureNavigator(
    private val primaryFeatureNavigator: BaseNavigationHost,
    private val secondaryFeatureNavigator: BaseNavigationHost,
    private val primaryNavigationDirections: NavDirections,
    private val secondaryNavigationDirections: NavDirections
) : BaseNavigationHost() {

    /**
     * The host that currently owns back handling and start destination; observeDestinations
     * reassigns it.
     */
    var activeNavigator: BaseNavigationHost = primaryFeatureNavigator

    override fun initResultHandlers(
        backStackPopTrigger: () -> Boolean,
        setResultForPreviousDestination: (key: String, result: Bundle) -> Unit,
        consumeResult: (key: String) -> Bundle?,
        consumeResultObservable: (key: String) -> Observable<Bundle>
    ) {
        // always start with primary navigator
        activeNavigator = primaryFeatureNavigator

        primaryFeatureNavigator.initResultHandlers(
            backStackPopTrigger,
            setResultForPreviousDestination,
            consumeResult,
            consumeResultObservable
        )
        secondaryFeatureNavigator.initResultHandlers(
            backStackPopTrigger,
            setResultForPreviousDestination,
            consumeResult,
            consumeResultObservable
        )
    }

    override fun shouldPopBackStack(): Boolean {
        return activeNavigator.shouldPopBackStack()
    }

    override fun isBackPressHandled(): Boolean {
        // The active host is asked first, then the base behaviour.
        return activeNavigator.isBackPressHandled() || super.isBackPressHandled()
    }

    override fun applyStartDestination(
        navGraph: NavGraph,
        args: Bundle?
    ) {
        // The active host sets up the graph before the base class applies its own handling.
        activeNavigator.applyStartDestination(navGraph, args)

        super.applyStartDestination(navGraph, args)
    }

    override fun observeDestinations(): Observable<NavDirections> {
        return Observable.merge(
            // map navigation result with corresponding navigator
            primaryFeatureNavigator.observeDestinations()
                .map { it to primaryFeatureNavigator },
            secondaryFeatureNavigator.observeDestinations()
                .map { it to secondaryFeatureNavigator }
        )
            .map { (navDirections, navigator) ->
                // if active navigator changed, wrap the directions into the directions of the newly active navigator
                val activeNavigatorChanged = activeNavigator != navigator
                // Example: primary is active and secondary emits action X with args A. Secondary
                // becomes active, and the emitted value is secondaryNavigationDirections extended
                // with args A and start destination X, which AppNavigator.navigateTo also uses to
                // skip navigation when X is already shown. Later secondary emissions pass through
                // unchanged.
                if (activeNavigatorChanged) {
                    activeNavigator = navigator
                    if (activeNavigator == primaryFeatureNavigator) {
                        val navAction = navDirections.actionId
                        val args = navDirections.arguments
                        primaryNavigationDirections.extendWithArgs(
                            ExtendedNavDirectionsArgs(
                                args = args,
                                startDestination = navAction
                            )
                        )
                    } else {
                        val navAction = navDirections.actionId
                        val args = navDirections.arguments
                        secondaryNavigationDirections.extendWithArgs(
                            ExtendedNavDirectionsArgs(
                                args = args,
                                startDestination = navAction
                            )
                        )
                    }
                } else {
                    navDirections
                }
            }
    }
}
