/*
 * Turns the basket stream from BasketManager into bindable state for the basket screen. activate
 * subscribes to stateStream and calls scanPayManager.clearBasket while the loading flag is set.
 * Every snapshot then goes through handleBasketUpdate. That method stores the basket, sends
 * tracking, may show the beer crate and rescan dialogs, and rebuilds the row list with pending
 * remove and quantity actions laid over the items. Rows share selectedItemId with the outer class
 * and send quantity changes to the basket manager. cancelBasket asks for confirmation unless the
 * basket counts as cancellable.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket

import android.annotation.SuppressLint
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.core.utils.extensions.formatToCash
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.ScanPayAnalyticsEvents
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.core.ScanPayPreferences
import dk.meldenia.coopplus.scanpay.data.Basket
import dk.meldenia.coopplus.scanpay.data.BasketItem
import dk.meldenia.coopplus.scanpay.data.BasketManager
import dk.meldenia.coopplus.scanpay.data.BasketState
import dk.meldenia.coopplus.scanpay.data.CancellationReason
import dk.meldenia.coopplus.scanpay.data.canFillCrate
import dk.meldenia.coopplus.scanpay.data.isBasketEmpty
import dk.meldenia.coopplus.scanpay.data.isDiscount
import dk.meldenia.coopplus.scanpay.data.isProduct
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator
import dk.meldenia.coopplus.scanpay.selfscan.basket.adapter.BasketContentAdapter
import io.brivafen.utils.bindableField
import io.brivafen.utils.bindableFields
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.brivafen.mvvm.recycler.IdentifiableItem
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class BasketViewModel(
    private val scanPayManager: ScanPayController,
    private val navigator: ScanPayNavigator,
    private val basketManager: BasketManager,
    private val colorResources: ColorResources,
    private val stringResources: StringResolver,
    private val dialogManager: DialogPresenter,
    private val preferences: ScanPayPreferences,
    private val tracker: TrackingManager
) : BaseViewModel<DialogCommands>() {

    /**
     * Assigning a new basket notifies the total, sale count and discount header bindings, so those
     * getters are re-read from this field.
     */
    private var basketSnapshot by createBindableFields(
        basketManager.basket,
        BR.totalAmount,
        BR.saleCountLabel,
        BR.discountHeader,
        BR.discountHeaderVisible
    )

    var isLoading by createBindableField(false, BR.loading)

    /**
     * Each item in the list is just a model, it can hold any data you need, it
     * implements the Identifiable item contract used by the list bindings
     */
    inner class BasketItemViewModel(
        val item: BasketItem,
        private val linked: Boolean,
        private val quantity: Int
    ) : IdentifiableItem {

        // Compares the pending-action overlay (quantity and linked) along with the item fields, so
        // a row rebinds when only a pending action changes.
        override fun hasSameContents(other: DiffableItem): Boolean {
            //Since the item has an state, it's the combination of the state of both items that is used

            return other is BasketItemViewModel &&
                    item.name == other.item.name &&
                    item.type == other.item.type &&
                    item.price == other.item.price &&
                    item.quantity == other.item.quantity &&
                    quantity == other.quantity &&
                    linked == other.linked
        }

        override val id: Long
            get() = item.id

        // Based on the overlaid quantity, so an item with a pending adjustment to 0 shows as out
        // of stock while item.quantity is still unchanged.
        private val hasQuantity: Boolean = quantity > 0

        val hasMultipleQuantity: Boolean
            get() = item.quantity > 1

        val isLinked: Boolean
            get() = linked

        val isInStock: Boolean
            get() = hasQuantity

        val quantityText: String
            get() = quantity.toString()

        val displayName: String
            @SuppressLint("DefaultLocale")
            get() {
                // Lowercases and then capitalizes the first letter, e.g. "MILK 1L" becomes "Milk
                // 1l".
                return item.name.toLowerCase().capitalize()
            }

        val quantityLabel: String?
            get() {
                // Uses the item's own quantity, not the overlaid one: 3 gives the formatted label,
                // 1 gives null.
                return if (item.quantity > 1) stringResources.getStringFormatted(R.string.sp_basket_item_quantity_label, item.quantity) else null
            }

        val isSelected: Boolean
            get() = id == selectedItemId

        val price: Float
            get() = item.price.amount.toFloat()

        // Discount items get green text, matching the green style chosen below; all other items
        // use the default colour.
        val textColor: Int
            get() = colorResources.getColor(if (isDiscount(item)) R.color.coop_success_green else R.color.coop_licorice)

        val textStyle: Int
            get() = if (isDiscount(item)) R.style.TextAppearance_Coop_Medium_14_Green else R.style.TextAppearance_Coop_Regular_13

        fun select() {
            selectItem(item)
        }

        fun adjustQuantity(change: Int) {
            Timber.d("Adjusting item #$id (${item.name}) with: change=$change")
            // Refuses changes that would go below zero, e.g. quantity 1 with change -2 returns
            // here, while -1 goes on to reach 0.
            if (item.quantity + change < 0) return
            basketManager.adjustItemQuantity(item.id, change, item.quantity)

        }
    }

    val adapter = BasketContentAdapter()

    /**
     * Registered with both the list and the cancellable binding, so isCancellable is re-read
     * whenever the list is replaced.
     */
    var itemViewModels: List<BasketItemViewModel> by bindableFields(emptyList<BasketItemViewModel>(), BR.itemViewModels, BR.cancellable, notifyOnChange = false)
        private set

    var selectedItemId: Long by createBindableField(-1L, androidx.databinding.library.baseAdapters.BR.selectedItemId)
        private set

    /**
     * Starts true only until activate records the animation as shown.
     */
    var playAnimation: Boolean by bindableField(!preferences.isAnimationShown, BR.playAnimation, true)

    /**
     * Cleared when the crate dialog opens and then set to the user's answer, so a refusal stops
     * further prompts for this view model while an acceptance lets the prompt appear again.
     */
    private var beerCratePromptPending = true

    private fun handleBasketUpdate(basketSnapshot: BasketManager.BasketSnapshot) {
        this.basketSnapshot = basketSnapshot.basket
        trackBasketState(this.basketSnapshot)
        showBeerCratePrompt(basketSnapshot.basket)

        val basketItemViewModels = mutableListOf<BasketItemViewModel>()
        basketSnapshot.basket.items.forEach { item ->
            var quantity = item.quantity //Preset with quantity from item
            var isLinked = false
            // Later matching actions override earlier ones; e.g. an item of quantity 3 with a
            // pending adjust to 1 becomes a linked row of quantity 1, while a pending removal
            // marks it linked but keeps 3.
            basketSnapshot.pendingActions.forEach { action ->
                when (action) {
                    is BasketManager.RemoveItemAction -> {
                        isLinked = action.itemId == item.id || isLinked
                    }
                    is BasketManager.AdjustQuantityAction -> {
                        if (action.itemId == item.id) {
                            isLinked = true
                            Timber.d("Applying adjust basket item: %s, %s", action, item)
                            quantity = action.quantity //Override if changed quantity
                        }
                    }
                }
            }
            basketItemViewModels.add(BasketItemViewModel(item, isLinked, quantity))
        }

        // When rows were added, the last product gets selected after a short main-thread delay;
        // the timer fires after the assignment below, so itemViewModels then holds the new list.
        if (itemViewModels.size < basketItemViewModels.size) {
            Completable.timer(10, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe {
                val currentSelection = itemViewModels.lastOrNull { isProduct(it.item) }
                selectedItemId = currentSelection?.id ?: -1L
            }.disposeOnInactive()
        }

        itemViewModels = basketItemViewModels
        showRescanPrompt()
    }

    private fun selectItem(item: BasketItem) {
        val linkedId = item.linkedTo
        val current = selectedItemId

        // Products select themselves, linked items select their linked product, and other items
        // select the nearest product above them.
        val newSelection: Long = if (isProduct(item)) {
            item.id
        } else if (linkedId != null && linkedId > 0L) {
            linkedId
        } else {
            //This is an item for an unknown product, get the previous real product
            var startIndex = itemViewModels.indexOfFirst { it.id == item.id }
            // Walks back from the item's row to the nearest product; if none is found the index
            // ends at -1 and the selection becomes -1.
            while (startIndex >= 0 && !isProduct(itemViewModels[startIndex].item)) --startIndex
            itemViewModels.getOrNull(startIndex)?.id ?: -1L
        }
        selectedItemId = when {
            // Choosing the already selected product again clears the selection.
            current == newSelection -> Long.MIN_VALUE //unselect
            else -> newSelection //select
        }
    }

    private fun showRescanPrompt() {
        // The flag is set before the delay so later updates cannot queue the dialog again; it
        // shows once the sale count reaches 3.
        if (!preferences.isAwareOfRescan && basketSnapshot.counts.sale > 2) {
            preferences.isAwareOfRescan = true
            Completable.timer(700L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .andThen(content?.showDismissibleDialog2(R.string.sp_tell_about_rescan_title, R.string.sp_tell_about_rescan_body, R.string.sp_tell_about_rescan_confirm))
                ?.subscribe()
        }
    }

    private fun showBeerCratePrompt(basket: Basket) {
        if (beerCratePromptPending && canFillCrate(basket.items)) {
            beerCratePromptPending = false
            content?.showRetryDialog(
                stringResources.getString(R.string.sp_basket_beer_crate_title),
                stringResources.getString(R.string.sp_basket_beer_crate_text),
                stringResources.getString(R.string.sp_basket_beer_crate_accept),
                stringResources.getString(R.string.sp_basket_beer_crate_reject)
            )?.subscribe { addCrate: Boolean ->
                if (addCrate) {
                    // Adds a fixed item code; failures are only logged.
                    basketManager.addItem("5700380030868").subscribeBy(onError = BeerCrateErrorLogger)
                }
                beerCratePromptPending = addCrate
            }?.run {
                this.disposeOnDestroy()
            }
        }
    }

    private fun trackBasketState(basket: Basket) {
        if (basket.state == BasketState.OPEN) {
            val params = mutableMapOf<String, String>()
            // Marks the first item only once, when the basket holds exactly one item whose id is
            // 1.
            if (basket.items.size == 1 && basket.items.first().id == 1L && !preferences.isFirstItemTracked) {
                params["coop.sb.isFirstItem"] = "1"
                preferences.isFirstItemTracked = true
            }
            // Counts only items that pass isProduct.
            params["coop.sb.itemsInCart"] = basket.items.filter { isProduct(it) }.size.toString()
            params["coop.sb.cartValue"] = basket.total.amount.toString()
            params["coop.sb.activeStore"] = basket.store.name.toLowerCase()
            params["coop.sb.activeChain"] = basket.store.retailGroup.canonicalName
            tracker.trackPageWithParams(ScanPayAnalyticsEvents.basketEvent(), params)
        }
    }

    override fun activate() {
        super.activate()
        preferences.isAnimationShown = true

        // Without a session neither the stream subscription nor the clearBasket call is made.
        if (!scanPayManager.hasSession()) return

            // Disposed when inactive, while activate subscribes again each time it runs.
            basketManager.stateStream().subscribe { basket ->
                handleBasketUpdate(basket)
            }.disposeOnInactive()

        // Refresh basket everytime the user navigates to this screen
            scanPayManager.clearBasket()
                .doOnSubscribe { isLoading = true }
                .doFinally { isLoading = false }
                .subscribeBy(onError = RefreshErrorLogger).disposeOnDestroy()
    }

    //for read-out
    val totalAmount: Number
        get() = basketSnapshot.total.amount
    val saleCountLabel: String
        get() = basketSnapshot.counts.sale.toString()
    val hasDiscount: Boolean
        get() {
            // A null discount counts as 0, so hasDiscount is false.
            val discount = basketSnapshot.total.discount?.toFloat() ?: 0.0f
            return discount > 0.0f
        }

    val discountHeader: String
        get() {
            // A missing discount is shown as zero through formatToCash.
            val discount = basketSnapshot.total.discount ?: BigDecimal.ZERO
            return stringResources.getStringFormatted(R.string.sp_basket_header_rabat, discount.formatToCash())
        }

    val isCancellable: Boolean
        get() {
            // True only for an empty basket with no pending actions; cancelBasket then skips the
            // dialog.
            return isBasketEmpty(basketSnapshot) && !basketManager.hasPendingActions
        }

    // Actions that user can do on this screen that will commit changes
    fun cancelBasket() {
        val awaitConfirmation = if (isCancellable) {
            Single.just(true)
        } else {
            dialogManager.showBooleanDialog(
                R.string.sp_basket_cancel_title,
                R.string.sp_basket_cancel_body,
                R.string.sp_basket_cancel_cancel,
                R.string.sp_basket_cancel_back
            )
        }
            awaitConfirmation
                .flatMapCompletable { cancelBasket ->
                    if (!cancelBasket) return@flatMapCompletable Completable.complete()
                    // Loading is shown only while the cancel call runs, not while the dialog is
                    // open.
                    scanPayManager.cancelBasket(CancellationReason.APP_USER)
                        .doOnSubscribe { isLoading = true }
                        .doFinally { isLoading = false }
                }
                .subscribe({}, { Timber.w(it) }).disposeOnDestroy()
    }

    fun navigateBack() {
        navigator.shouldPopBackStack()
    }
}
