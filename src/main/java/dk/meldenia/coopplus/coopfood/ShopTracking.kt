/*
 * Turns the current basket from BasketManager into flat string maps for analytics and passes
 * events and pages to TrackingManager. Each public parameter method reads the current basket when
 * it is called, and most of them add the delivery map from shopDeliveryParameters. Products are
 * packed into one delimited string by buildProductsParameter. Cart change and edit order events
 * are sent only after currentPage has been set to a page whose title is not null, because that
 * title becomes the mechanism value.
 */
package dk.meldenia.coopplus.coopfood

import dk.meldenia.coopplus.coopfood.data.basket.Basket
import dk.meldenia.coopplus.coopfood.data.basket.BasketItem
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.isPartOfRecipe
import dk.meldenia.coopplus.coopfood.data.search.ProductSplashType
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryType
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.tracking.TrackingEvent
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.tracking.TrackingPage
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.core.utils.extensions.formatToCash
import dk.meldenia.coopplus.core.utils.extensions.toDanishDateTime
import dk.meldenia.coopplus.payment.data.PaymentOptions
import timber.log.Timber
import java.util.Locale

/**
 * Builds the tracking parameters of the food shop and sends its events and pages.
 */
class ShopTracking(private val tracker: TrackingManager, private val basketManager: BasketManager) {

    /**
     *   currentPage gives the "Mechanism" parameter sent with the cart change and "Edit Order" events.
     */
    var currentPage: TrackingPage? = null

    /**
     * Builds one entry per basket item and joins the entries with commas, so a null or empty list
     * gives an empty string. Within an entry, the category path, product id, quantity and line
     * total are separated by semicolons, and the extra evar fields are separated by pipes. For
     * example, a quantity of 3 at a sales price of 10 gives a line total of 30.
     */
    private fun buildProductsParameter(items: List<BasketItem>?): String {
        val products = mutableListOf<String>()
        items?.forEach { item ->
            val productStringBuilder = StringBuilder()
            productStringBuilder
                .append(item.product?.categories?.joinToString("/") { it.displayName })
                .append(";")
                .append(item.productId)
                .append(";")
                .append(item.quantity)
                .append(";")
                .append(item.salesPrice * item.quantity)
                .append(";evar44=normal")
                .append("|evar68=").append(item.displayName)
                .append("|evar85=").append(item.product?.brand)
                .append("|evar86=").append(item.product?.labels?.joinToString(","))
                .append("|evar87=").append(item.product?.productSplashType?.let { splashTypeName(it) })
                .append("|evar21=").append(item.quantity)
            products.add(productStringBuilder.toString())
        }
        return products.joinToString(",")
    }

    /**
     * Uses the single-letter hour pattern, so minutes are dropped and hours are not zero padded:
     * 18:30 to 21:00 becomes the same text as 18:00 to 21:00.
     */
    private fun formatHourRange(deliveryStart: org.threeten.bp.Instant, deliveryEnd: org.threeten.bp.Instant): String {
        return "Kl." +
            deliveryStart.formatOrEmpty(DateFormats.buildFormatter("H")) +
            "-" +
            deliveryEnd.formatOrEmpty(DateFormats.buildFormatter("H"))

        // Example: "Kl.18-21"
    }

    /**
     * Classifies the end of the time slot in Danish local time. Hours 1 to 11 are Morning and 12
     * to 16 are Afternoon. Every other hour, including 0, is Evening: an end at 21:00 gives
     * Evening and an end at 11:00 gives Morning. Without a time slot the result is empty.
     */
    private fun partOfDayName(basket: Basket): String {
        return basket.timeSlot?.let {
            val time = it.end.toDanishDateTime()
            when (time.hour) {
                in 1..11 -> "Morning"
                else -> if (time.hour in 12..16) "Afternoon" else "Evening"
            }
        } ?: ""
    }

    /**
     * Maps each splash type to the fixed lowercase label sent in the evar87 product field.
     */
    private fun splashTypeName(type: ProductSplashType): String {
        return when (type) {
            ProductSplashType.FixedLowPrice -> "fixedlowprice"
            ProductSplashType.Offer -> "offer"
            ProductSplashType.LatestDeliveryOffer -> "latestdeliveryoffer"
            ProductSplashType.PackageOffer -> "packageoffer"
            ProductSplashType.MemberOffer -> "memberoffer"
            ProductSplashType.MemberBonus -> "memberbonus"
            ProductSplashType.NewProduct -> "newproduct"
            ProductSplashType.MixOffer -> "mixoffer"
            ProductSplashType.MonthlyCoup -> "montlyCoup"
        }
    }

    private fun deliveryTypeName(type: DeliveryType): String {
        return when (type) {
            DeliveryType.StoreDelivery -> "click and collect at store"
            DeliveryType.HomeDelivery -> "home delivery"
        }
    }

    /**
     * The recipe name is taken from the first recipe in the current basket whose coopId equals
     * recipeId, and it is empty when there is no basket or no match.
     */
    fun recipeParameters(
        recipeId: String
    ) = mapOf(
        "coop.recipeId" to recipeId,
        "coop.recipeName" to (basketManager.currentBasket?.recipeData?.recipes?.firstOrNull { it.coopId == recipeId }?.displayName ?: "")
    )

    fun trackEvent(event: TrackingEvent, trackingParams: Map<String, String>) {
        tracker.trackEventWithParams(event, trackingParams)
    }

    /**
     * Returns null without sending anything if currentPage or its title is null. Any positive
     * change sends add to cart, while zero and negative changes send remove from cart: a change of
     * -1 or 0 both send remove.
     */
    fun trackCartChange(productQuantityChange: Int): Unit? {
        return currentPage?.let { trackingPage ->
            trackingPage.title?.let { mechanism ->
                val event = if (productQuantityChange > 0) {
                    TrackingEvents.addToCartEvent()
                } else {
                    TrackingEvents.removeFromCartEvent()
                }

                trackEvent(
                    event,
                    mapOf("coop.mechanism" to mechanism)
                )
            }
        }
    }

    /**
     * Follows the same currentPage and title rule as trackCartChange, but always sends the edit
     * order event.
     */
    fun trackEditOrder(): Unit? {
        return currentPage?.let { trackingPage ->
            trackingPage.title?.let { mechanism ->
                trackEvent(
                    TrackingEvents.editOrderEvent(),
                    mapOf("coop.mechanism" to mechanism)
                )
            }
        }
    }

    fun trackPage(page: TrackingPage, trackingParams: Map<String, String>) {
        tracker.trackPageWithParams(page, trackingParams)
    }

    /**
     * A missing basket is first logged as a warning. An IllegalStateException is then thrown when
     * the app is not testing or is debuggable; otherwise the exception is only logged, and the
     * method ends with an empty map.
     */
    fun orderCompleteParameters(orderId: String, paymentOptions: PaymentOptions): Map<String, String> {
        if (basketManager.currentBasket == null) {
            Timber.w("Basket.Snapshot cant be null at this point").also {
                val exception = IllegalStateException(Unit.toString())
                if (AppInfo.instance.isNotTesting() || AppInfo.instance.isDebuggable()) {
                    throw exception
                } else {
                    Timber.e(exception)
                }
            }
        }

        // Only the first voucher is reported. Without vouchers, the discount is "0" and the code
        // is "undefined".
        basketManager.currentBasket?.let { basket ->
            val (couponDiscount, couponCode) =
                basket.vouchers.firstOrNull()?.let { "${it.value}" to it.name } ?: "0" to "undefined"
            // All amounts are formatted with Locale.US. The delivery map is added last, and its
            // keys do not collide with these.
            return mapOf(
                "coop.shopOrderID" to orderId,
                "coop.couponCode" to couponCode,
                "coop.couponType" to "undefined",
                "coop.couponDiscount" to couponDiscount,
                "coop.packingCost" to basket.packagingTotal.formatToCash(locale = Locale.US),
                "coop.paymentMethod" to paymentOptions.paymentMethodIds.joinToString(";") {
                    // Any payment method id containing "Card" becomes "card", and others are
                    // lowercased. For example, ids VisaCard and MobilePay join as
                    // "card;mobilepay".
                    if (it.contains("Card")) {
                        "card"
                    } else {
                        it.lowercase()
                    }
                },
                "coop.revenue" to basket.total.formatToCash(locale = Locale.US),
                "coop.shippingCost" to basket.shippingTotal.formatToCash(locale = Locale.US),
                "coop.tax" to basket.vatTotal.formatToCash(locale = Locale.US),
                "&&products" to buildProductsParameter(basket.items)
            ) + shopDeliveryParameters()
        }
        return emptyMap()
    }

    /**
     * Adds the number of basket items for which isPartOfRecipe(recipeId) holds, which is "0" when
     * there is no basket.
     */
    fun recipeCartParameters(
        recipeId: String
    ) = recipeParameters(recipeId) + ("coop.recipeItemsInCart" to (basketManager.currentBasket?.items?.count { it.isPartOfRecipe(recipeId) } ?: 0).toString())

    /**
     * Each value falls back to an empty string when the basket or time slot is missing. The zip
     * code and store name are built with string templates, so a missing value there becomes the
     * text null. The date and weekday come from the slot start, and the part of day comes from the
     * slot end.
     */
    fun shopDeliveryParameters(): Map<String, String> {
        return with(basketManager.currentBasket) {

            val deliveryZipCode = "${this?.deliveryAddress?.zipCode}"
            val deliveryDate = this?.timeSlot?.let { DateFormats.buildFormatter("dd-MM-yyyy").format(it.start) } ?: ""
            val deliveryHour = this?.timeSlot?.let { formatHourRange(it.start, it.end) } ?: ""
            val deliveryDayOfWeek = this?.timeSlot?.let {
                // The weekday uses a US locale, so it is sent as an English full name such as
                // Monday.
                DateFormats.weekdayFull.withLocale(Locale.US).format(it.start)
            } ?: ""
            val deliveryPrice = this?.let { it.shippingTotal.formatToCash(locale = Locale.US) } ?: ""
            val storeName = "${this?.storeName}"
            val methodOfDelivery = this?.timeSlot?.let { deliveryTypeName(it.deliveryType) } ?: ""
            val itemsInBasket = this?.items?.size?.toString() ?: ""
            val basketValue = this?.let { it.total.formatToCash(locale = Locale.US) } ?: ""
            val deliveryTimeOfDay = this?.let { partOfDayName(it) } ?: ""

            return mapOf(
                "coop.shopDeliveryDate" to deliveryDate,
                "coop.shopDeliveryTime" to deliveryHour,
                "coop.shopDeliveryShopPostCode" to deliveryZipCode,
                "coop.shopDeliveryPrice" to deliveryPrice,
                "coop.shopDeliveryStoreLocation" to storeName,
                "coop.shopDeliveryDayOfWeek" to deliveryDayOfWeek,
                "coop.shopDeliveryMethod" to methodOfDelivery,
                "coop.shopItemsInBasket" to itemsInBasket,
                "coop.shopBasketValue" to basketValue,
                "coop.shopDeliveryPartOfDay" to deliveryTimeOfDay
            )
        }
    }

    /**
     * Adds "offers" when only offers are shown, and "none" otherwise, to the delivery parameters.
     */
    fun offersFilterParameters(showOnlyOffers: Boolean) = shopDeliveryParameters() + (
        mapOf("coop.shopOffersFilter" to (
            if (showOnlyOffers) {
                "offers"
            } else {
                "none"
            }
            )
        )
        )

    /**
     * A result count of zero or below is sent as the word "zero" rather than a number.
     */
    fun searchParameters(searchMethod: String, searchTerm: String, numberOfResults: Int): Map<String, String> {
        return mapOf(
            "coop.shopSearchMethod" to searchMethod,
            "coop.shopSearchTerm" to searchTerm,
            "coop.shopSearchResults" to when {
                numberOfResults > 0 -> numberOfResults.toString()
                else -> "zero"
            }
        ) + shopDeliveryParameters()
    }
}
