/*
 * Wraps BasketManager: passes through its basket stream, reads the current basket snapshot to
 * check for and count items, and starts a refresh.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import io.reactivex.rxkotlin.subscribeBy

/**
 * Repository class for handling calls to BasketManager
 */
class BasketRepository(private val basketManager: BasketManager) {

    fun observeBasket() =
        basketManager.observeBasket()

    fun hasBasketItems() = hasItems(basketManager.currentBasket)

    fun getItemCount(): Int {
        val basket = basketManager.currentBasket
        // With no current basket this yields Integer.MIN_VALUE, not the 0 an empty basket gives.
        return basket?.itemCount() ?: Integer.MIN_VALUE
    }

    /**
     * Refresh errors are only logged at debug level, and the caller gets back the Disposable.
     */
    fun subscribeAndLogErrors() =
        basketManager.refreshBasket()
            .subscribeBy(
                onError = { timber.log.Timber.d(it) }
            )
}
