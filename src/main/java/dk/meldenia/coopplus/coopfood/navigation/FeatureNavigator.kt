/*
 * Central navigation for the food feature: each public method turns an action into a NavDirections
 * and pushes it into a PublishRelay. observeDestinations exposes that stream and logs every
 * direction as it passes. A PublishRelay keeps no history, so directions emitted while nothing is
 * subscribed are lost, and an observer must subscribe before these methods are called. Login goes
 * through FeatureCallbacks rather than the relay, and parsed deep links arrive as Destinations
 * through navigateToPage.
 */
package dk.meldenia.coopplus.coopfood.navigation

import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.coopfood.FoodNavDirections
import dk.meldenia.coopplus.coopfood.basket.BasketNavDirections
import dk.meldenia.coopplus.coopfood.data.search.Category
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryType
import dk.meldenia.coopplus.coopfood.main.MainDirections
import dk.meldenia.coopplus.coopfood.products.inspiration.CampaignWithCategory
import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotDirections
import dk.meldenia.coopplus.core.navigation.BaseNavigationHost
import dk.meldenia.coopplus.core.navigation.extendWith
import dk.meldenia.coopplus.core.navigation.transition.SharedElementTransitionSettings
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import timber.log.Timber

class FeatureNavigator constructor(
        private val featureCallbacks: FeatureCallbacks
) : BaseNavigationHost() {

    /**
     * A relay cannot be terminated by an error or completion, so the stream stays open for the
     * navigator's whole lifetime.
     */
    private val navigationRelay = PublishRelay.create<NavDirections>()

    /**
     * doOnNext is attached per subscription, so with two subscribers each direction is logged
     * twice.
     */
    override fun observeDestinations(): Observable<NavDirections> =
        navigationRelay.doOnNext(NavigationLogger.instance)

    fun navigateToPage(page: DeepLinkParser.Destination) {
        // Offers and Categories both go through openCategory and differ only in the isOffer flag.
        when (page) {
            is DeepLinkParser.Destination.Unknown -> Timber.d("We are already on Main, so don't navigate anywhere")
            is DeepLinkParser.Destination.Categories -> openCategory(page.category, false)
            is DeepLinkParser.Destination.Offers -> openCategory(page.category, true)
            is DeepLinkParser.Destination.Search -> navigateToSearchResults(page.searchTerm, page.campaignCategoryId)
        }
    }

    fun openSimilarProducts(productId: String, numberOfItems: Int, searchTerm: String?) {
        navigationRelay.accept(BasketNavDirections.factory.openSimilarProducts(productId, numberOfItems, searchTerm))
    }

    /**
     * When the user is logged out, nothing is emitted and no login is prompted, so the call is
     * silently ignored.
     */
    fun addRecipe(recipeId: String) {
        if (featureCallbacks.isUserLoggedIn()) {
            navigationRelay.accept(BasketNavDirections.factory.openRecipeItems(recipeId))
        }
    }

    fun openOrders() {
        navigationRelay.accept(FoodNavDirections.factory.openFoodMain())
    }

    fun openStartPage() {
        navigationRelay.accept(FoodNavDirections.factory.openBillingInfo())
    }

    fun openCategory(category: Category, isOffer: Boolean = false) {
        navigationRelay.accept(MainDirections.toCategorySearchScreen(category, isOffer))
    }

    fun openSearch() {
        navigationRelay.accept(MainDirections.toOrderHistoryScreen())
    }

    fun openDelivery(deliveryType: DeliveryType) {
        // Only HomeDelivery opens home delivery; every other DeliveryType value, including any
        // added later, opens click-and-collect.
        val direction = when (deliveryType) {
            DeliveryType.HomeDelivery -> FoodNavDirections.factory.openHomeDelivery()
            else -> FoodNavDirections.factory.openClickCollect()
        }
        navigationRelay.accept(direction)
    }

    fun openRecipes() {
        navigationRelay.accept(FoodNavDirections.factory.openBasket())
    }

    fun openImageViewer(imageUrl: String) {
        navigationRelay.accept(FoodNavDirections.factory.openImageZoom(imageUrl))
    }

    /**
     * This bypasses the relay, so it is neither logged nor seen by observers of
     * observeDestinations.
     */
    fun openLoginScreen() {
        featureCallbacks.showLogin()
    }

    fun openInspiration() {
        navigationRelay.accept(MainDirections.toPopularItemsScreen())
    }

    fun openSavedProducts() {
        navigationRelay.accept(MainDirections.toContactScreen())
    }

    fun openCampaign(campaignWithCategory: CampaignWithCategory) {
        navigationRelay.accept(BasketNavDirections.factory.openInspirationProducts(campaignWithCategory))
    }

    fun openBasketSummary() {
        navigationRelay.accept(BasketNavDirections.factory.openInspiration())
    }

    fun openBasket() {
        navigationRelay.accept(FoodNavDirections.factory.openBasket())
    }

    fun openCheckout() {
        navigationRelay.accept(FoodNavDirections.factory.openBillingInfo())
    }

    fun openDeliveryOptions() {
        navigationRelay.accept(FoodNavDirections.factory.openTimeSlot())
    }

    /**
     * A reserved slot takes the user back to the screen the time slot selection started from.
     */
    fun navigateAfterTimeSlotSelectionFlow() = shouldPopBackStack()

    fun openTimeSlotSelection(tabToOpen: Int, basketSummaryTab: Int) {
        navigationRelay.accept(TimeSlotDirections.toProductChangesScreen(tabToOpen, basketSummaryTab))
    }

    /**
     * extendWith wraps the direction so that the optional extras and the shared-element transition
     * settings travel with it.
     */
    fun openAllProducts(animationOptions: Navigator.Extras? = null) {
        // Int.MAX_VALUE: no campaign category selected
        val openProductSearch = with(FoodNavDirections.factory) {
            // The search term is null, so no query is passed to the product search.
            openProductSearch(null, Int.MAX_VALUE)
        }
        navigationRelay.accept(
                openProductSearch.extendWith(
                        extras = animationOptions,
                        transitionSettings = SharedElementTransitionSettings()
                ))
    }

    /**
     * Unlike openAllProducts, extras are required here, while quantity defaults to null.
     */
    fun openProductDetails(product: Product, quantity: String? = null, extras: Navigator.Extras) {
        navigationRelay.accept(FoodNavDirections.factory
                .openProductDetails(product, quantity)
                .extendWith(
                        extras = extras,
                        transitionSettings = SharedElementTransitionSettings()
                ))
    }


    /**
     * Only navigateToPage calls this, for Search destinations, passing the parsed term and id
     * unchanged; a link without categoryid arrives as Int.MAX_VALUE.
     */
    private fun navigateToSearchResults(searchTerm: String?, campaignCategoryId: Int) {
        navigationRelay.accept(FoodNavDirections.factory.openProductSearch(searchTerm, campaignCategoryId))
    }

    /**
     * One shared instance serves as the doOnNext consumer, so no new logger is created per
     * subscription.
     */
    private class NavigationLogger : Consumer<NavDirections> {
        companion object {
            val instance = NavigationLogger()
        }

        override fun accept(it: NavDirections) {
            // Only the action id is logged, not the arguments, so product and search data stay out
            // of debug logs.
            Timber.d( "Navigating to ${it.actionId}")
        }
    }
}
