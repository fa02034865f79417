/*
 * Wraps the order history web service so that each of its four calls is retried through a handler
 * from CoopFoodUtils.createRetryHandler(2). Only the top-products and reorder results are moved to
 * the Android main thread. Order history and tracking stay on whatever thread the web service
 * emits on, and OrderStatusProvider switches those to the main thread itself.
 */
package dk.meldenia.coopplus.coopfood.data.history

import dk.meldenia.coopplus.coopfood.data.basket.Basket
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.utils.CoopFoodUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class OrderHistoryRepository(
        private val orderHistoryWebService: OrderHistoryWebService
) {

    fun fetchOrderHistory() : Single<OrderHistoryResponse> {
        return orderHistoryWebService.fetchOrderHistory().retryWhen(CoopFoodUtils.createRetryHandler(2))
    }

    fun getOrderTracking(orderIdentifier: String) : Single<OrderTracking> {
        return orderHistoryWebService.getOrderTracking(orderIdentifier)
            .retryWhen(CoopFoodUtils.createRetryHandler(2))
    }

    fun getTopProducts() : Single<List<Product>> {
        // observeOn comes after retryWhen, so every retry finishes before the result is handed to
        // the main thread.
        return orderHistoryWebService.getTopProducts().retryWhen(CoopFoodUtils.createRetryHandler(2))
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun reOrderBasket(orderIdentifier: String) : Single<Basket> {
        return orderHistoryWebService.reOrderBasket(orderIdentifier).retryWhen(CoopFoodUtils.createRetryHandler(2))
            .observeOn(AndroidSchedulers.mainThread())
    }
}
