/*
 * Acts as the shopping-list feature's navigation host. Each forward request turns into a
 * NavDirections value pushed into one relay, which observeDestinations exposes as the stream of
 * routes. Back requests bypass the relay and go to the inherited shouldPopBackStack. When the
 * graph is set up, applyStartDestination picks the first screen from deep-link arguments and falls
 * back to the overview.
 */
package dk.meldenia.coopplus.shoppinglist.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.core.navigation.startAction
import dk.meldenia.coopplus.core.navigation.startDestination
import dk.meldenia.coopplus.shoppinglist.ShoppingListNavigation
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListOverviewDirections
import dk.meldenia.coopplus.shoppinglist.sharing.SharingNavigation
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareDirections
import io.reactivex.Observable
import javax.inject.Inject

class ShoppingListNavigator
@Inject
constructor()
    : BaseNavigationHost() {

    // A PublishRelay hands each route only to the subscribers present at the moment of accept and
    // never terminates. A request made before anyone subscribes is therefore lost, not queued.
    private val destinations: PublishRelay<NavDirections> = PublishRelay.create<NavDirections>()

    override fun observeDestinations(): Observable<NavDirections> = destinations

    override fun applyStartDestination(navGraph: NavGraph, deeplinkArguments: Bundle?) {
        // An explicit start destination id wins. Otherwise a start action id is looked up in this
        // graph and replaced by the id of the screen it leads to. If the bundle is null, holds
        // neither key, or names an action the graph lacks, the chain yields null and the overview
        // screen is used. Example: a bundle holding only a start action that targets the share
        // intro screen starts the graph there.
        val startDestination = deeplinkArguments?.startDestination ?: deeplinkArguments?.startAction?.let { startActionId ->
            val action = navGraph.getAction(startActionId)?.destinationId ?: return@let null
            action
        }
        navGraph.setStartDestination(startDestination ?: R.id.shoppingListOverviewScreen)
    }

    fun navigateToHome() {
        destinations.accept(ShoppingListNavigation.backToShoppingListOverview())
    }

    fun navigateToProductDetails(id: String, isOffer: Boolean) {
        destinations.accept(ShoppingListOverviewDirections.toProductDetails(id, isOffer))
    }

    fun navigateToShareFlow(sharingListCode: String, webQrFlow: Int) {
        destinations.accept(ShoppingListShareDirections.actionToShareFlow(sharingListCode, webQrFlow))
    }

    fun navigateToList(itemId: Int) {
        destinations.accept(ShoppingListNavigation.backToShoppingListOverview())
    }

    fun navigateToSharing() {
        destinations.accept(SharingNavigation.Factory.create())
    }

    fun navigateToOverview() {
        destinations.accept(ShoppingListNavigation.backToShoppingListOverview())
    }

    fun navigateToShoppingListHome() {
        destinations.accept(ShoppingListOverviewDirections.toShoppingListHome())
    }

    // goBack, navigateBack and onTriggerBackStackPop all defer to the inherited shouldPopBackStack
    // instead of emitting a route.
    fun goBack() {
        shouldPopBackStack()
    }

    fun navigateBack() {
        shouldPopBackStack()
    }

    fun onTriggerBackStackPop() {
        shouldPopBackStack()
    }

    fun closeSharing() {
        destinations.accept(ShoppingListNavigation.backToShoppingListOverview())
    }

    fun navigateToSharingList() {
        destinations.accept(ShoppingListNavigation.backToShoppingListOverview())
    }

    fun showShoppingList(itemsCount: Int) {
        destinations.accept(ShoppingListNavigation.backToShoppingListOverview())
    }

    fun openShareList() {
        destinations.accept(ShoppingListNavigation.toShoppingListShareIntroScreen())
    }

    fun openSharingMembers() {
        destinations.accept(ShoppingListNavigation.toShoppingListShareFlowScreen())
    }

    fun showSharingInfo() {
        destinations.accept(ShoppingListNavigation.toShoppingListShareFlowScreen())
    }

    fun showSharingHelp() {
        destinations.accept(ShoppingListNavigation.toShoppingListShareCodeScreen())
    }

    fun showShareCode(code: String, itemsCount: Int) {
        destinations.accept(ShoppingListNavigation.toShoppingListShareCodeChooseScreen(code, itemsCount))
    }

    fun navigateToSharingIncovationPage(itemsCount: Int) {
        destinations.accept(ShoppingListNavigation.toShoppingListShareCodeConfirmationScreen(itemsCount))
    }

    fun openItemDetails(itemId: String, isError: Boolean) {
        destinations.accept(ShoppingListNavigation.toShoppingListEditItemScreen(itemId, isError))
    }
}
