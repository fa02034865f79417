/*
 * Holds the food shop web addresses, each built once when the object is first used. The base
 * address, and the checkout path segment, depend on whether AppInfo reports testing mode. The
 * order history address ends with an empty orderNumber query value, so callers append the number.
 */
package dk.meldenia.coopplus.coopfood

import dk.meldenia.coopplus.core.services.AppInfo

object ShopUrls {
    private val BASE_URL = if (AppInfo.instance.isTesting()) "https://shop.example" else "https://pre.shop.example"
    private val ORDER_HISTORY_URL = "$BASE_URL/min-profil/ordrehistorik?orderNumber="
    private val CHECKOUT_DETAILS_URL = "$BASE_URL/kurv/${if (AppInfo.instance.isTesting()) "kundeoplysninger" else "faktureringsoplysninger"}"
    private val CUSTOMER_SERVICE_URL = "$BASE_URL/kundeservice"

    val orderHistoryUrl: String
        get() = ORDER_HISTORY_URL

    val checkoutDetailsUrl: String
        get() = CHECKOUT_DETAILS_URL

    val customerServiceUrl: String
        get() = CUSTOMER_SERVICE_URL
}
