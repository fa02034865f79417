package dk.meldenia.coopplus.shoppinglist.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.core.navigation.getStartAction
import dk.meldenia.coopplus.core.navigation.getStartDestination
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.graph.ShoppingListGraphDirections
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewDirections
import dk.meldenia.coopplus.shoppinglist.sharing.SharingNavigation
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareDirections
import io.reactivex.Observable
import javax.inject.Inject

class ShoppingListNavigator
@Inject
constructor()
    : BaseNavigationHost() {

    // A PublishRelay never terminates and delivers only to current subscribers, so a destination
    // sent while nothing observes is dropped.
    private val destinations: PublishRelay<NavDirections> = PublishRelay.create<NavDirections>()

    override val observeDestinations: Observable<NavDirections>
        get() = destinations

    override fun applyStartDestination(navGraph: NavGraph, deeplinkArguments: Bundle?) {
        // An explicit start destination wins. Otherwise the start action is looked up in the
        // graph, and an action that can't be resolved gives null.
        val startDestination = deeplinkArguments?.getStartDestination() ?: deeplinkArguments?.getStartAction()?.let { startActionId ->
            val action = navGraph.g(startActionId)?.b() ?: return@let null
            action
        }
        // With no usable deeplink argument, the overview screen is the start.
        navGraph.z(startDestination ?: R.id.shoppingListOverviewScreen)
    }

    fun navigateToHome() {
        destinations.accept(ShoppingListGraphDirections.toHome())
    }

    fun navigateToProductDetails(id: String, isOffer: Boolean) {
        destinations.accept(ShoppingListOverviewDirections.toProductDetails(id, isOffer))
    }

    fun navigateToShareFlow(sharingListCode: String, webQrFlow: Int) {
        destinations.accept(ShoppingListShareDirections.actionToShareFlow(sharingListCode, webQrFlow))
    }

    fun navigateToList(itemId: Int) {
        destinations.accept(ShoppingListGraphDirections.toList(itemId))
    }

    fun navigateToSharing() {
        destinations.accept(SharingNavigation.Factory.toSharing())
    }

    fun navigateToOverview() {
        destinations.accept(ShoppingListGraphDirections.toOverview())
    }

    fun navigateToShoppingListHome() {
        destinations.accept(ShoppingListOverviewDirections.toShoppingListHome())
    }
}
