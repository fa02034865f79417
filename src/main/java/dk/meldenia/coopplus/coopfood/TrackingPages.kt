/*
 * Creates the food shop pages that callers pass to ShopTracking.trackPage or store in its
 * currentPage. Each call constructs a new TrackingPage from two fixed strings: a lowercase
 * hyphenated key and a readable name beginning with "Mad:". When such a page is currentPage,
 * ShopTracking sends the page's title as the mechanism of cart change and edit order events.
 */
package dk.meldenia.coopplus.coopfood

import dk.meldenia.coopplus.core.tracking.TrackingPage

/**
 * Tracking pages of the food shop.
 */
object TrackingPages {

    fun cartPage(): TrackingPage = TrackingPage("mad-cart", "Mad: Cart")

    fun checkoutStep1Page(): TrackingPage = TrackingPage("mad-checkout-step-1", "Mad: Checkout - Step 1")

    fun checkoutStep2Page(): TrackingPage = TrackingPage("mad-checkout-step-2", "Mad: Checkout - Step 2")

    fun checkoutStep3Page(): TrackingPage = TrackingPage("mad-checkout-step-3", "Mad: Checkout - Step 3")

    fun customerServicePage(): TrackingPage = TrackingPage("mad-customer-service", "Mad: Customer Service")

    fun frontPage(): TrackingPage = TrackingPage("mad-front-page", "Mad: Front Page")

    fun inspirationsOverviewPage(): TrackingPage = TrackingPage("mad-inspirations-overview", "Mad: Inspirations Overview")

    /**
     * The second string here is empty, unlike every other page in this object.
     */
    fun inspirationProductsPage(): TrackingPage = TrackingPage("mad-inspiration-products", "")

    fun popularProductsPage(): TrackingPage = TrackingPage("mad-my-popular-products", "Mad: My Popular Products")

    fun productDetailPage(): TrackingPage = TrackingPage("mad-product-detail", "Mad: Product Detail")

    fun purchaseHistoryPage(): TrackingPage = TrackingPage("mad-purchase-history-overview", "Mad: Purchase History Overview")

    /**
     * The key starts with "food" rather than the "mad" used by the other pages.
     */
    fun recipeDetailsPage(): TrackingPage = TrackingPage("food-recipe-details", "Mad: Recipe Details")

    fun searchPage(): TrackingPage = TrackingPage("mad-search", "Mad: Search")

    fun similarProductsPage(): TrackingPage = TrackingPage("mad-similar-products", "Mad: Similar Products")
}
