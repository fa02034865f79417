package dk.meldenia.coopplus.scanpay.data

import android.os.Looper
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.exception.AppException
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.scanpay.BasketErrorMapper
import dk.meldenia.coopplus.scanpay.selfcheckout.DialogRetryErrorHandler
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.Instant
import timber.log.Timber
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * Manager that handles all requests & operations regarding the current active [Basket].
 * Only a single basket can be active at a time.
 */
class BasketManager(
    private val webService: BasketWebService,
    private val userRepository: UserSession,
    private val dialogManager: DialogPresenter
) {
    /**
     * Starts with the shared empty sentinel, so the relay always holds a value and hasActiveBasket
     * is false until a basket is loaded or created.
     */
    private val stateRelay: BehaviorRelay<BasketSnapshot> = BehaviorRelay.createDefault(BasketSnapshot.empty)
    private val eventRelay: PublishRelay<BasketEvent> = PublishRelay.create<BasketEvent>()
    private var disposables = CompositeDisposable()

    private fun addPendingAction(action: PendingAction) = updateState(added = action)

    /**
     * Publishes a new snapshot with the given basket, adding and removing the given pending actions,
     * and emits the failure event if one is given.
     */
    @Synchronized
    private fun updateState(basket: Basket = currentSnapshot.basket, added: PendingAction? = null, removed: PendingAction? = null, failed: BasketEvent.ApiError? = null)  {
        // In release builds this only logs, and the snapshot is still published from whatever
        // thread called.
        checkState(Looper.myLooper() == Looper.getMainLooper()) { "Method must be called on the main thread" }
        // Actions have no equals override, so removal matches the same instance and drops only its
        // first occurrence. A null added or removed is appended or ignored, then filtered out
        // below.
        val actions = currentSnapshot.pendingActions + added - removed
        stateRelay.accept(BasketSnapshot(basket, actions.filterNotNull()))
        failed?.let(eventRelay::accept)
    }

    /**
     * Never null, because the relay is created with a default and only ever accepts non-null
     * snapshots.
     */
    private val currentSnapshot: BasketSnapshot
        get() = stateRelay.value!!

    /**
     * The age of the customer, used to detect age restricted items added to the basket.
     */
    var customerAge = 0

    /**
     * The current active basket.
     */
    val basket: Basket
        get() = currentSnapshot.basket

    /**
     * The basket identifier.
     */
    val basketId: String
        get() = basket.id

    /**
     * `true` if there is an active basket.
     */
    val hasActiveBasket: Boolean
        get() = stateRelay.value !== BasketSnapshot.empty

    /**
     * Drops the failed action from the pending list and emits the error in the same snapshot
     * update, so hasPendingActions clears before listeners react.
     */
    private fun onActionFailed(failed: BasketEvent.ApiError) {
        Timber.e("Basket action failed: %s", failed)
        updateState(removed = failed.action, failed = failed)
    }

    /**
     * Replaces the basket with the server result and clears the finished action in one publish.
     */
    private fun applyResult(basket: Basket, action: PendingAction) = updateState(basket = basket, removed = action)

    /**
     * Throws the exception in debug and internal builds, otherwise only logs it.
     */
    private inline fun checkState(value: Boolean, lazyMessage: () -> Any) {
        if (!value) {
            val exception = IllegalStateException(lazyMessage().toString())
            // Debug and internal builds fail fast. Release builds log the exception and carry on
            // past the broken condition.
            if (AppInfo.isDebugBuild() || AppInfo.isInternalBuild()) {
                throw exception
            }
            Timber.e(exception)
        }
    }

    interface PendingAction

    inner class AddItemAction constructor(private val sku: String) : PendingAction {
        /**
         * basketId is read when the request is built, so it targets whatever basket is active at
         * that moment.
         */
        fun call(): Single<Basket> = webService.addItem(basketId, sku)
            .subscribeOn(Schedulers.io())
            .retryWhen(DialogRetryErrorHandler<Basket, Basket>(dialogManager, null, null, BasketErrorMapper))

        override fun toString(): String = "AddBasketItemAction(sku='$sku')"
    }

    inner class RemoveItemAction constructor(val itemId: Long) : PendingAction {
        fun call(): Single<Basket> = webService.removeItem(basketId, itemId)
            .subscribeOn(Schedulers.io())
            .retryWhen(DialogRetryErrorHandler<Basket, Basket>(dialogManager, null, null, BasketErrorMapper))

        override fun toString(): String = "RemoveBasketItemAction(itemId=$itemId)"
    }

    inner class AdjustQuantityAction(val itemId: Long, initialQuantity: Int) : PendingAction {
        /**
         * Keeping the quantity in a relay means every change re-emits and restarts the debounce
         * window.
         */
        private val quantityRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(initialQuantity)
        var quantity: Int
            get() = quantityRelay.value!!
            set(value) = quantityRelay.accept(value)

        var isSubmitted = false
            private set

        /**
         * Submits the quantity once it has not changed for two seconds.
         */
        fun call(): Single<Basket> = quantityRelay
            .debounce(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .firstOrError()
            .flatMap {
                Timber.d("Marking BasketManager action as processed: %s", this)
                // Set before the request, so later adjustments start a new action instead of
                // changing a quantity that is already being sent.
                isSubmitted = true
                (if (quantity <= 0) webService.removeItem(basketId, itemId)
                else webService.updateItem(basketId, itemId, quantity))
                    .subscribeOn(Schedulers.io())
                    .retryWhen(DialogRetryErrorHandler<Basket, Basket>(dialogManager, null, null, BasketErrorMapper))
            }

        override fun toString(): String {
            return "AdjustBasketItemAction(itemId=$itemId, quantity=$quantity, isSubmitted=$isSubmitted)"
        }
    }

    /**
     * No equals override: snapshots compare by reference.
     */
    class BasketSnapshot(val basket: Basket, val pendingActions: List<PendingAction>) {
        override fun toString(): String = "BasketState(itemCount=${basket.items.size}, balance=${basket.total.amount}, " +
                "state=${basket.state}, pendingActions=$pendingActions, " +
                "items=${basket.items.map { (if (it.quantity > 1) "${it.quantity}x" else "") + it.name }})"

        companion object {
            /**
             * Sentinel basket with placeholder ids, zero totals and CANCELLED state. Its identity,
             * not its contents, marks that no basket is active.
             */
            val empty: BasketSnapshot = BasketSnapshot(Basket("-", Instant.EPOCH, BasketState.CANCELLED, BasketItemCounts(0), Price(BigDecimal.ZERO, BigDecimal.ZERO),
                Instant.EPOCH, emptyList(), "-", StoreInfo("-", "Example Store", RetailGroup.FAKTA)), emptyList<PendingAction>())
        }
    }
    /**
     * Loads the specified basket instead of the current active basket.
     *
     * @param basketId The identifier of the basket.
     * @return A [Completable] which completes when the basket has been loaded.
     */
    fun loadBasket(basketId: String): Completable {
        // Kotlin check throws in every build, unlike checkState. Reloading the same id is allowed
        // and keeps its pending actions.
        check(!hasActiveBasket || basketId == basket.id) { "A basket with a differnt id is already active: $basketId" }
        return webService.fetchBasket(basketId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Pending actions survive only when the loaded basket replaces an active one.
                // Otherwise the list starts empty.
                val state = if (hasActiveBasket) currentSnapshot.pendingActions else emptyList()
                stateRelay.accept(BasketSnapshot(it, state))
            }
            .ignoreElement()
    }

    /**
     * Refreshes the current active basket.
     *
     * @return A [Completable] which completes when the basket has been refreshed.
     */
    fun refreshBasket(): Completable {
        checkState(hasActiveBasket) { "A basket must be available before calling the method" }
        return webService.refreshBasket(basketId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { updateState(basket = it) }
            .ignoreElement()
    }

    /**
     * A list of emitted events by the stream.
     *
     * @return An [Observable] which emits [BasketEvent]s.
     */
    val events: Observable<BasketEvent>
        get() = eventRelay

    /**
     * A stream of basket states.
     *
     * @return An [Observable] which emits [BasketSnapshot]s.
     */
    fun stateStream(): Observable<BasketSnapshot> = stateRelay

    val hasPendingActions: Boolean get() = currentSnapshot.pendingActions.isNotEmpty()

    /**
     * Removes an item from the current active basket.
     *
     * @param itemId The item identifier.
     */
    fun removeItem(itemId: Long) {
        checkState(Looper.myLooper() == Looper.getMainLooper()) { "Method must be called on the main thread" }
        checkState(hasActiveBasket) { "A basket must be available before calling the method" }
        // Registered as pending before the request, so checkout is refused until it finishes or
        // fails.
        val action = RemoveItemAction(itemId)

        addPendingAction(action)
        disposables += action
            .call().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ basket: Basket ->
                applyResult(basket, action)
                // Emitted after the state update, so listeners already see the item gone.
                eventRelay.accept(BasketEvent.Cancelled)
            }, { e -> onActionFailed(BasketEvent.ApiError(action, e)) })
    }

    /**
     * Removes multiple items from the current active basket.
     *
     * @param itemIds The item identifiers.
     */
    fun removeItems(itemIds: List<Long>) = itemIds.forEach(::removeItem)

    /**
     * Adds the current user as customer of the current active basket.
     *
     * @return A [Completable] which completes when the customer has been successfully added.
     */
    fun addCustomer(): Completable {
        checkState(hasActiveBasket) { "A basket must be available before calling the method" }
        return webService.addCustomer(basketId, userRepository.userId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { updateState(basket = it) }
            .ignoreElement()
    }

    /**
     * Adds an item to the current active basket and emits a warning event
     * if it results in items restricted above the customer's age.
     *
     * @param sku The SKU of the item.
     * @return A [Completable] which completes when the item has been added.
     */
    fun addItem(sku: String): Completable {
        checkState(Looper.myLooper() == Looper.getMainLooper()) { "Method must be called on the main thread" }
        checkState(hasActiveBasket) { "A basket must be available before calling the method" }

        val action = AddItemAction(sku)
        // Registered when the returned Completable is subscribed, which is also when the request
        // runs. It is cleared in doOnSuccess, doOnError or when the subscription is disposed.

        val isBottleVoucherRefund = sku.isBottleRefundVoucher(basket.store.retailGroup)

        // Bottle refund vouchers fail locally without a request. The error still passes through
        // onActionFailed, which removes the pending action.
        return (if (isBottleVoucherRefund) {
            Single.error<Basket>(AppException(BasketError.BOTTLE_VOUCHER_REFUND, "Bottle refund is unavailable"))
        } else action.call())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { basket ->
                applyResult(basket, action)
                // Checks every item in the returned basket, not only the added SKU. With
                // customerAge left at 0, any restricted item is flagged. Example: a restriction of
                // 18 with customerAge 16 warns, while customerAge 18 does not.
                val ageRestrictedItems = basket.items.filter {
                    val restriction = it.ageRestrictionOf()
                    restriction != null && restriction.age > customerAge
                }
                if (ageRestrictedItems.isNotEmpty()) {
                    Timber.w("Added age restricted items: %s", ageRestrictedItems)
                    // Carries the strictest restriction found. Example: items restricted at 16 and
                    // 18 give 18.
                    eventRelay.accept(BasketEvent.AddedAgeRestrictedItemsWarning(action, ageRestrictedItems,
                        ageRestrictedItems.maxByOrNull { it.ageRestrictionOf()!!.age }!!.ageRestrictionOf()!!))
                } else eventRelay.accept(if (sku.isVoucher) BasketEvent.AppliedVoucher(sku) else BasketEvent.Loading)
            }.doOnError { e -> onActionFailed(BasketEvent.ApiError(action, e)) }
            .ignoreElement()
            .doOnSubscribe { addPendingAction(action) }
            .doOnDispose { updateState(removed = action) }
    }

    /**
     * Adjusts the quantity of an item in the current active basket.
     *
     * @param itemId The item identifier.
     * @param quantityChange The quantity change.
     * @param initialQuantity The quantity used when there is no previous adjustment of the item.
     */
    fun adjustItemQuantity(itemId: Long, quantityChange: Int, initialQuantity: Int) {
        checkState(Looper.myLooper() == Looper.getMainLooper()) { "Method must be called on the main thread" }
        checkState(hasActiveBasket) { "A basket must be available before calling the method" }

        // Only the newest adjustment for this item matters. Older ones are already submitted or
        // finished.
        val last = currentSnapshot.pendingActions.findLast { it is AdjustQuantityAction && it.itemId == itemId } as? AdjustQuantityAction
        if (last != null && !last.isSubmitted) {
            // Clamped at zero. Example: pending 1 with change -3 gives 0, which is sent as a
            // removal.
            val quantity = max(0, last.quantity + quantityChange)
            if (quantity >= 0) {
                last.quantity = quantity
                // Republishes the same action list so observers see the new quantity.
                updateState()
            }
        } else {
            // Builds on the submitted quantity, because the server result may not have arrived
            // yet. Example: submitted 3 with change +1 gives 4.
            val newQuantity = max(0, (last?.quantity ?: initialQuantity) + quantityChange)
            val action = AdjustQuantityAction(itemId, newQuantity)

            addPendingAction(action)
            disposables += action.call()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ basket: Basket ->
                    applyResult(basket, action)
                    // A missing item means the server removed it, for example when the quantity
                    // reached zero.
                    val item = basket.items.findLast { it.id == itemId }
                    eventRelay.accept(if (item == null) BasketEvent.Cancelled else BasketEvent.Idle)
                }, { e -> onActionFailed(BasketEvent.ApiError(action, e)) })
        }
    }

    /**
     * Cancels the current active basket.
     *
     * @return A [Completable] which completes when the basket has been cancelled.
     */
    fun cancelBasket(reason: CancellationReason): Completable {
        checkState(hasActiveBasket) { "A basket must be available before calling the method" }
        return webService.cancelBasket(basketId, reason)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { updateState(basket = basket.copyWith(it)) }
            .ignoreElement()
    }

    fun cancelBasketPayment(): Completable {
        checkState(hasActiveBasket) { "A basket must be available before calling the method" }
        return webService.cancelBasketPayment(basketId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { updateState(basket = it) }
            .ignoreElement()
    }

    /**
     * Initiates a checkout process for the current active basket.
     *
     * @return A [Completable] which completes as soon as checkout process has been initiated.
     */
    fun checkout(): Completable {
        checkState(hasActiveBasket) { "A basket must be available before calling the method" }
        // Checkout must not race in-flight item changes.
        checkState(!hasPendingActions) { "Cannot checkout while there are pending actions" }
        return webService.checkoutBasket(basketId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { updateState(basket = basket.copyWith(it)) }
            .ignoreElement()
    }

    /**
     * Resets the basket manager.
     */
    fun reset() {
        // Restoring the same empty instance is what makes hasActiveBasket false again.
        stateRelay.accept(BasketSnapshot.empty)
        customerAge = 0
        // Cancels in-flight item actions so their results are never applied to a later basket. A
        // fresh container is needed because a disposed CompositeDisposable immediately disposes
        // anything added to it.
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    /**
     * Confirms the current active basket.
     *
     * @return A [Completable] which completes when the basket has been confirmed.
     */
    fun confirmBasket(): Completable {
        checkState(hasActiveBasket) { "A basket must be available before calling the method" }
        return webService.confirmBasket(basketId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { updateState(basket = basket.copyWith(it)) }
            .ignoreElement()
    }

    /**
     * Creates a new basket based on a specific store.
     *
     * @param storeId The identifier of the store.
     * @return A [Completable] which completes when the basket has been created.
     */
    fun createBasket(storeId: String): Completable {
        // Throws in every build. The check below re-verifies after the request.
        check(!hasActiveBasket) { "A basket is already active: $basketId" }
        // There is no observeOn here, so the success handler need not run on the main thread. It
        // writes the relay directly rather than through updateState and its main-thread check.
        return webService.createBasket(storeId, userRepository.userId.toString(), "8888").subscribeOn(Schedulers.io())
            .doOnSuccess {
                // Another basket may have become active while the request was in flight. Release
                // builds only log this and then overwrite it.
                checkState(!hasActiveBasket) { "A basket is already active: $basketId" }
                stateRelay.accept(BasketSnapshot(it, emptyList()))
            }
            .ignoreElement()
    }

    /**
     * Fetches the basket status.
     * @return A [Completable] which completes when the status has been fetched.
     */
    fun fetchBasketStatus(): Completable {
        checkState(hasActiveBasket) { "A basket must be available before calling the method" }
        return webService.fetchBasketStatus(basketId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { updateState(basket = basket.copyWith(it)) }
            .ignoreElement()
    }

}
