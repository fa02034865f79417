/*
 * Keeps one locally held shopping basket in a replaying relay, updated from server responses and
 * from pending quantity changes that are applied on the device before the server answers. Almost
 * every server call follows one path: the request Single may pass through refreshExpiredTimeSlot,
 * is observed on the main thread, and its basket goes into updateBasketState. That method rebuilds
 * each product's quantities as the server value plus the deltas of every pending BasketAction.
 * Quantity changes made within 1500 ms of each other merge into one BasketAction and are sent as a
 * single request. Errors go to a separate relay for a global handler.
 */
package dk.meldenia.coopplus.coopfood.data.basket

import android.os.Looper
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.CoopFoodError
import dk.meldenia.coopplus.coopfood.data.recipeintegration.RecipeIntegrationRepository
import dk.meldenia.coopplus.coopfood.data.search.Product
import dk.meldenia.coopplus.coopfood.data.search.ProductSearchRepository
import dk.meldenia.coopplus.coopfood.data.search.StockRepository
import dk.meldenia.coopplus.coopfood.data.timeslot.TimeSlotRepository
import dk.meldenia.coopplus.coopfood.utils.createRetryHandler
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.services.AppInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class BasketManager(
    private val basketWebService: BasketWebService,
    private val productStockRepository: StockRepository,
    private val searchRepository: ProductSearchRepository,
    private val timeSlotRepository: TimeSlotRepository,
    private val recipeIntegrationRepository: RecipeIntegrationRepository,
    private val userRepository: UserSession
) {

    /**
     * Holds the basket together with the pending actions keyed by action id; it starts at
     * EMPTY_BASKET_STATE, so a value is present from construction and late subscribers get the
     * latest state.
     */
    private val basketSubject = BehaviorRelay.createDefault(EMPTY_BASKET_STATE)
    /**
     * Unlike the basket relay, this does not replay, so an error reaches only subscribers present
     * when it is emitted.
     */
    private val pendingErrors = PublishRelay.create<PendingActionError>()
    /**
     * Holds product additions made through addProduct until refreshBasket sees a changed time
     * slot.
     */
    private val actionQueue = TaskQueue()

    /**
     * Supplies the default ids of BasketAction, which key the pending-action map.
     */
    private val random = Random(1)

    fun isMember(): Boolean {
        return userRepository.getRole() == Role.MEMBER
    }

    /**
     * Like the other server calls below, the result is observed on the main thread before
     * updateBasketState, because that method requires the main looper.
     */
    fun prepareBasket(): Completable {
        return refreshExpiredTimeSlot(basketWebService.prepareCheckout())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basket -> updateBasketState(basket) }
            .ignoreElement()
    }

    fun refreshBasket(): Completable {
        // The retry wraps only the basket fetch; a time slot reservation triggered afterwards has
        // its own retry inside refreshExpiredTimeSlot.
        return refreshExpiredTimeSlot(basketWebService.getBasket().retryWhen(createRetryHandler(3)))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basket ->
                Timber.d("Basket fetched, status: ${basket.status}")

                // Flush all caches related to stock and product information whenever the time
                // slot of the basket changes. Queued tasks (products added before a time slot
                // existed) run once the new basket is in place, then are dropped.
                val timeSlotChanged = currentBasket?.timeSlot?.id != basket.timeSlot?.id
                // On the first load currentBasket is null, so any basket with a time slot counts
                // as a change; two baskets without slots compare equal and count as unchanged.
                if (timeSlotChanged) {
                    clearCaches()
                }

                updateBasketState(basket)

                // Queued tasks run only after updateBasketState so that updateItemQuantity finds a
                // loaded basket and the new slot's quantities.
                if (timeSlotChanged) {
                    actionQueue.runAll()
                    actionQueue.clear()
                }
            }
            .ignoreElement()
    }

    /**
     * Goes through the recipe repository, so unlike prepareBasket an expired time slot is not
     * renewed here.
     */
    fun removeRecipe(recipeId: String): Completable {
        return recipeIntegrationRepository
            .removeRecipe(recipeId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basket -> updateBasketState(basket) }
            .ignoreElement()
    }

    /**
     * Sends the swap at once instead of debouncing. Example: with 3 of product A in the basket,
     * the request holds A −3 and B +3, plus a recipe entry for B when a recipe id is given.
     */
    fun swapProduct(productIdToSwap: String, newProductId: String, recipeId: String?): Single<Basket> {
        checkOrLog(Looper.myLooper() == Looper.getMainLooper()) { "Method must be called on the main thread" }
        val prevState = basketSubject.value!!
        checkOrLog(isLoaded(prevState)) { "A basket must be available before calling the method" }

        val changes = mutableListOf<ItemUpdateBody>()
        recipeId?.let {
            changes.add(
                ItemUpdateBody(
                    productId = newProductId,
                    addRecipeId = it
                )
            )
        }

        val basket = checkNotNull(currentBasket) { Timber.d("Basket can't be null at this point") }

        // Transfer quantity between products
        val quantity = basket.quantityMap[productIdToSwap]?.basketOnlyQuantity() ?: 1
        changes.add(ItemUpdateBody(productId = productIdToSwap, deltaQuantity = -quantity))
        changes.add(ItemUpdateBody(productId = newProductId, deltaQuantity = quantity))

        // Created as processed so updateItemQuantity never merges later changes into this request.
        val action = BasketAction(actions = changes, processed = true)

        // The action is pending while the request runs and is removed on success, so the basket
        // shows the swapped quantities until the server basket replaces them.
        return action.executeWithoutDelay()
            .doOnSuccess { updatedBasket -> updateBasketState(updatedBasket, processedAction = action) }
    }

    fun addBillingInfo(billingInfoRequest: BillingInfoRequest): Completable {
        return refreshExpiredTimeSlot(basketWebService.addBillingInfo(billingInfoRequest))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basket -> updateBasketState(basket) }
            .ignoreElement()
    }

    fun addDeliveryInfo(deliveryInfoRequest: DeliveryInfoRequest): Completable {
        return refreshExpiredTimeSlot(basketWebService.addDeliveryInfo(deliveryInfoRequest))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basket -> updateBasketState(basket) }
            .ignoreElement()
    }

    /**
     * Applies deltaQ to the local basket at once and sends it to the server after the debounce. It
     * returns silently while no basket is loaded or when the total would drop below zero. Above
     * the product's maximum it only emits an error.
     */
    fun updateItemQuantity(
        itemId: String,
        deltaQ: Int,
        productDetail: Product?,
        recipeId: String? = null
    ) {
        checkOrLog(Looper.myLooper() == Looper.getMainLooper()) { "Method must be called on the main thread" }
        val prevState = basketSubject.value!!
        checkOrLog(isLoaded(prevState)) { "A basket must be available before calling the method" }

        val state = currentState()
        val basket = state.basket ?: return

        // Return early if the resulting quantity of the item would be negative.
        val lineItemQuantities = basket.quantityMap[itemId]?.totalQuantity() ?: 0
        if (deltaQ+lineItemQuantities < 0) return

        // With no product detail the limit is Int.MAX_VALUE, so only a known product can exceed
        // it. Example: maxQuantity 5, total 4, deltaQ +2 gives 6 > 5 and the error is raised.
        if (deltaQ+lineItemQuantities > productDetail?.maxQuantity ?: Int.MAX_VALUE) {

            val error = BaseResourceError(
                titleResId = R.string.cf_error_max_quantity_title,
                bodyResId = R.string.cf_error_max_quantity_body,
                bodyArgs = arrayOf(productDetail!!.maxQuantity, productDetail.displayName)
            )
            pendingErrors.accept(PendingActionError(error))
            return
        }

        // Only the newest unprocessed action can absorb the change; once its debounce has fired it
        // is processed and a new action is started.
        val existingAction = state.pendingActions.values.lastOrNull { !it.isProcessed() }

        if (existingAction != null && !existingAction.isProcessed()) {
            Timber.d("Updating existing action %s", existingAction)
            // Just add the new update to the pending action.
            existingAction.addUpdate(ItemUpdateBody(itemId, deltaQ, recipeId))
            return
        }

        val action = BasketAction()
        // The update is pushed before subscribing; the behavior subject replays it to
        // executeWithDebounce, so it is not lost.
        action.addUpdate(ItemUpdateBody(itemId, deltaQ, recipeId))
        Timber.d("Creating new action action %s", action)

        action.executeWithDebounce()
            .retryWhen(createRetryHandler(3))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ basket ->
                updateBasketState(basket, processedAction = action)

                val error = findPendingError(basket, action)
                if (error != null) pendingErrors.accept(error)
            }, { error ->
                Timber.e(error, "Execute basket action failed for: $action")

                // Rebuilding from the last basket without the failed action drops its deltas, so
                // the quantities return to the server values.
                val basket = currentBasket!!
                updateBasketState(basket, processedAction = action)

                val apiError = error.toAppError()
                pendingErrors.accept(PendingActionError(apiError, error))
            })
    }

    /**
     * Returns an error only when the server marks the basket as holding an invalid line item and
     * one of the invalid items is a product this action changed; problems on other products yield
     * null.
     */
    private fun findPendingError(updatedBasket: Basket, basketAction: BasketAction): PendingActionError? {
        if (updatedBasket.status != Status.HasInvalidLineItem) return null

        val ids = basketAction.getActions().map { it.productId }.toSet()

        for (item in updatedBasket.items) {
            if (item.status != ItemStatus.Valid && item.productId in ids) {
                return PendingActionError(CoopFoodError.BasketItemStatusError)
            }
        }

        return null
    }

    /**
     * Nothing is sent now; the task runs when refreshBasket next sees a changed time slot.
     */
    fun addProduct(product: Product) {
        actionQueue.add(OnceTask {
            updateItemQuantity(product.id, 1, productDetail = product)
        })
    }

    fun addRecipeWithServings(recipeId: String, servings: Int): Completable {
        return recipeIntegrationRepository
            .addRecipe(recipeId, servings)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basket -> updateBasketState(basket) }
            .ignoreElement()
    }

    /**
     * Voucher calls bypass refreshExpiredTimeSlot and use the server response as it comes.
     */
    fun addVoucher(voucherCode: String): Completable {
        return basketWebService
            .addVoucher(voucherCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basket -> updateBasketState(basket) }
            .ignoreElement()
    }

    /**
     * Caches are cleared even when no basket is loaded; the local basket, when present, gets an
     * address holding only the zip code, and pending actions are kept.
     */
    fun setZipCode(zipCode: Int) {
        // Throw out currently cached data related to stock and products.
        clearCaches()

        currentBasket?.let { basket ->
            val state = currentState()
            val newBasket = basket.copy(deliveryAddress = CustomerAddress(zipCode = zipCode))
            basketSubject.accept(state.copy(basket = newBasket))
        }
    }

    fun clearBasket(): Completable {
        return refreshExpiredTimeSlot(basketWebService.clearBasket())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basket -> updateBasketState(basket) }
            .ignoreElement()
    }

    fun removeVoucher(voucherCode: String): Completable {
        return basketWebService
            .deleteVoucher(voucherCode)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basket -> updateBasketState(basket) }
            .ignoreElement()
    }

    /**
     * Get the current time slot. When the basket is not loaded this will always be null
     */
    val timeSlot: TimeSlot?
        get() = basketSubject.value?.basket?.timeSlot

    val basketObservable: Observable<Basket>
        get() = observeBasket()

    fun observeBasket(): Observable<Basket> {
        // Loading states are filtered out, so the non-null assertion only runs on a loaded basket.
        return basketSubject.filter { isLoaded(it) }.map { it.basket!! }
    }

    /**
     * Get a subject that observes fatal errors, e.g. errors that occurs when updating the basket.
     * This subject is intended to be used by some global handler, e.g. an activity, that can
     * display the error ot the user. Other components should map/filter events as necessary
     * so errors are not fired should not be handled.
     */
    fun getPendingErrors(): PublishRelay<PendingActionError> = pendingErrors

    val currentBasket: Basket?
        get() = basketSubject.value?.basket

    private fun isRecipeUpdate(item: ItemUpdateBody): Boolean = !item.addRecipeId.isNullOrEmpty()

    /**
     * Compares against the default state, so a state counts as loaded once any value other than
     * the initial one has been stored.
     */
    private fun isLoaded(state: BasketState): Boolean = state != EMPTY_BASKET_STATE

    /**
     * basketAction is added to the pending map (an equal id replaces the entry) and
     * processedAction is removed, before quantities are rebuilt.
     */
    private fun updateBasketState(
        basket: Basket,
        basketAction: BasketAction? = null,
        processedAction: BasketAction? = null
    ) {
        checkOrLog(Looper.myLooper() == Looper.getMainLooper()) { "Method must be called on the main thread" }

        var actions = currentState().pendingActions
        if (basketAction != null) actions += basketAction.getId() to basketAction
        if (processedAction != null) actions -= processedAction.getId()

        // Update the quantityMap from the server response and then apply delta's for all actions.
        // Delta's are only computed locally until all actions have been processed. Recipes and
        // items can have different backend states so store quantities for each separately.
        val quantities = mutableMapOf<String, QuantityState>()

        // Server quantities start each product with zero deltas; products that appear only in
        // pending actions start from a default state.
        for (item in basket.items) {
            quantities[item.productId] =
                QuantityState(item.quantity, 0, item.recipeQuantity, 0)
        }

        for (action in actions.values) {
            for (item in action.getActions()) {
                val state = quantities[item.productId] ?: QuantityState()
                // Example: server quantity 2 plus pending deltas +1 and +1 on plain updates gives
                // basketDeltaQ 2, while updates with a recipe id add to recipeDeltaQ instead.
                if (isRecipeUpdate(item)) {
                    quantities[item.productId] =
                        state.copy(recipeDeltaQ = state.recipeDeltaQ + (item.deltaQuantity ?: 0))
                } else {
                    quantities[item.productId] =
                        state.copy(basketDeltaQ = state.basketDeltaQ + (item.deltaQuantity ?: 0))
                }
            }
        }

        val newBasket = basket.copy(
            quantityMap = quantities,
            deliveryAddress = basket.deliveryAddress ?: currentBasket?.deliveryAddress
        )
        Timber.d("Basket state updated ${newBasket.quantityMap}")

        basketSubject.accept(BasketState(newBasket, actions))
    }

    private fun clearCaches() {
        Timber.d("Cleared caches related to stock and products")
        productStockRepository.clearCache()
        searchRepository.clearCache()
    }

    private fun currentState(): BasketState {
        return basketSubject.value!!
    }

    /**
     * Throws on debug and internal builds when [value] is false, otherwise only logs the failure.
     */
    private inline fun checkOrLog(value: Boolean, lazyMessage: () -> Any) {
        if (!value) {
            val exception = IllegalStateException(lazyMessage().toString())
            if (AppInfo.isDebugBuild() || AppInfo.isInternalBuild()) {
                throw exception
            }
            Timber.e(exception)
        }
    }

    /**
     * Only an expired reserved slot triggers work: it is reserved again with the same id and the
     * basket's zip code, then the basket is fetched anew. That path requires a delivery address
     * with a zip code, and if it still fails after retries the stock and search caches are
     * cleared.
     */
    private fun refreshExpiredTimeSlot(basketSingle: Single<Basket>): Single<Basket> {
        return basketSingle
            .flatMap { basket ->
                if (basket.timeSlot?.isExpired == true) {
                    Timber.d("Refreshing time slot reservation")
                    timeSlotRepository
                        .reserveTimeSlot(basket.timeSlot.id, basket.deliveryAddress!!.zipCode!!)
                        .flatMap { basketWebService.getBasket() }
                        .retryWhen(createRetryHandler(3))
                        .doOnError { clearCaches() }
                        .observeOn(AndroidSchedulers.mainThread())
                } else {
                    Single.just(basket)
                }
            }
    }

    /**
     * Carries the error shown to the user; the cause argument is accepted but not kept as a
     * property.
     */
    class PendingActionError(val error: AppError, cause: Throwable? = null)

    /**
     * Inner class that manages the state when we're optimistically updating the basket. Operations
     * are merged within 1500ms and treated as a single basket action. Returns the updated basket.
     */
    inner class BasketAction(
        private val actionId: Int = random.nextInt(1000000),
        private val actions: MutableList<ItemUpdateBody> = mutableListOf(),
        private var processed: Boolean = false
    ) {

        /**
         * A behavior subject replays the latest update to a new subscriber, which is how the first
         * update and a resubscription after retry both reach doOnNext.
         */
        private val updates = BehaviorSubject.create<ItemUpdateBody>()

        fun addUpdate(itemUpdate: ItemUpdateBody) {
            updates.onNext(itemUpdate)
        }

        fun executeWithDebounce(): Single<Basket> {
            return updates
                // Keep track of actions and update the local basket state.
                .doOnNext { update ->
                    // A replayed update after a resubscription is already in the list.
                    if (processed) return@doOnNext
                    getActions().add(update)

                    val prevBasket = currentBasket!!
                    updateBasketState(prevBasket, basketAction = this)
                }
                // Merge operations in a 1500 ms time frame.
                .debounce(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                // The Observable becomes finite after calling firstOrError().
                .firstOrError()
                .flatMap {
                    Timber.d("Marking BasketManager action as processed: %s", this)
                    processed = true
                    // Sends every collected update at once; a retry resubscribes, the replayed
                    // update is skipped, and after another debounce the same list is sent again.
                    basketWebService.updateItems(getActions()).subscribeOn(Schedulers.io())
                }
        }

        fun executeWithoutDelay(): Single<Basket> {
            // The callable runs on the subscribing thread, and updateBasketState requires the main
            // thread.
            return Single.fromCallable {
                // Update the state with the action, so basket is according to the up-to-date
                // quantities before the info has been scheduled to the server.
                val prevBasket = currentBasket!!
                updateBasketState(prevBasket, basketAction = this@BasketAction)
            }
            .flatMap {
                Timber.d("Marking BasketManager action as processed: %s", this)
                processed = true
                basketWebService.updateItems(getActions())
            }
            .retryWhen(createRetryHandler(3))
            .observeOn(AndroidSchedulers.mainThread())
        }

        fun getActions(): MutableList<ItemUpdateBody> = actions

        fun getId(): Int = actionId

        fun isProcessed(): Boolean = processed
    }

    companion object {
        // Default value to be used whenever a real basket is not yet available. This ensures that
        // operations that needs the latest state of the basket can be called safely.
        private val EMPTY_BASKET_STATE = BasketState(null, emptyMap())
    }
}
