/*
 * Drives the order history screen by loading the user's orders when the screen activates and
 * flattening them into section headers and order rows for a recycler list. It also exposes a
 * loading flag to data binding. Tapping a row opens the order's web page if the order is still
 * editable. Otherwise it asks the repository to reorder it and then refreshes the basket. Both
 * streams set isLoading while they run and are disposed when the screen goes inactive. Rows are
 * inner classes so they can use the view model's string resolver and click handler.
 */
package dk.meldenia.coopplus.coopfood.history

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.ShopUrls
import dk.meldenia.coopplus.coopfood.TrackingEvents
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryItem
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryRepository
import dk.meldenia.coopplus.coopfood.data.history.OrderHistoryResponse
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel
import dk.meldenia.coopplus.coopfood.utils.toZoneDateTime
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.ZoneLocaleProvider
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.formatToCash
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.Locale

class OrderHistoryViewModel(private val orderHistoryRepository: OrderHistoryRepository,
                            private val navigator: FeatureNavigator,
                            private val dialogManager: DialogPresenter,
                            private val stringResources: StringResolver,
                            private val tracker: ShopTracking,
                            private val basketManager: BasketManager,
                            localeProvider: ZoneLocaleProvider,
                            backgroundImageProviderCf: BackgroundResolver,
) :
    BasketToolbarViewModel<NavigationCommands>(R.string.cf_toolbar_title_my_purchases, basketManager, navigator, stringResources, dialogManager, backgroundImageProviderCf) {

	/**
	 * Each change notifies both listed binding ids; the setter is private, so only the two streams
	 * below change it.
	 */
	@get:Bindable var isLoading by createBindableFields(false, *intArrayOf(BR.loading, BR.c0))
		private set
	@get:Bindable var orderHistoryViewModels by createBindableFields(listOf<DiffableItem>(), *intArrayOf(BR.orderHistoryViewModels, BR.c0))

    /**
     * The loading flag wraps the whole call, the basket is refreshed only after the repository
     * call succeeds, and any error is replaced by the error dialog's completable, so the stream
     * completes instead of failing.
     */
    private fun reorder(item: OrderHistoryItem): Disposable =
        orderHistoryRepository.reOrderBasket(item.orderIdentifier)
            .doOnSubscribe {
                isLoading = true
                // Tracking fires at subscription, before the outcome of the reorder is known.
                tracker.trackEvent(TrackingEvents.startBasketEvent(), tracker.shopDeliveryParameters())
            }
            .doOnTerminate { isLoading = false }
            .flatMapCompletable { basketManager.refreshBasket() }
            .onErrorResumeNext { e: Throwable -> dialogManager.showError(e.toAppError()) }
            .subscribe()
            .also { it.disposeOnInactive() }

    /**
     * observeOn comes before doOnTerminate and subscribe, so clearing the flag and assigning the
     * list both happen on the main thread.
     */
    override fun activate() {
        super.activate()
        orderHistoryRepository.fetchOrderHistory()
            .doOnSubscribe { isLoading = true }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { isLoading = false }
            .subscribe({
                orderHistoryViewModels = buildListItems(it)
            }, {
                Timber.e(it, "Error getting order history")
                // The navigator call runs only after the error dialog's completable finishes.
                dialogManager.showError(it.toAppError()).subscribe { navigator.shouldPopBackStack() }
            })
            .disposeOnInactive()
    }

    /**
     * Active orders come before invoiced ones, and a section gets a header only if it has orders.
     * For example, two active and no invoiced orders give a header followed by two order rows, and
     * an empty response gives an empty list.
     */
    private fun buildListItems(response: OrderHistoryResponse): List<DiffableItem> {

        val items: MutableList<DiffableItem> = mutableListOf()

        if (response.activeOrders.isNotEmpty()) {
            items.add(HeaderItem(R.string.cf_order_history_active_orders))
            response.activeOrders.forEach { items.add(OrderItem(it)) }
        }
        if (response.invoicedOrders.isNotEmpty()) {
            items.add(HeaderItem(R.string.cf_order_history_previous_orders))
            response.invoicedOrders.forEach { items.add(OrderItem(it)) }
        }
        return items
    }

    /**
     * Returns true only after loading ends, so an empty state is not reported while the fetch is
     * still running.
     */
    fun hasNoItems() = orderHistoryViewModels.isEmpty() && !isLoading

    fun onOrderClicked(orderHistoryItem: OrderHistoryItem) {
        // isEditable is nullable, and comparing it with true sends null to the reorder branch.
        if (true == orderHistoryItem.isEditable) {
            // The order identifier is appended directly to the base order history URL.
            content?.navigateTo(UrlNavTarget(ShopUrls.orderHistoryUrl + orderHistoryItem.orderIdentifier))
            tracker.trackEditOrder()
        } else {
            // The returned Disposable is not kept here, because reorder already registers it for
            // disposal on inactive.
            reorder(orderHistoryItem)
        }
    }

    inner class HeaderItem(val titleResId: Int) : DiffableItem {

        /**
         * Headers count as the same row when they share a title resource.
         */
        override fun isSameItem(other: DiffableItem): Boolean = other is HeaderItem && other.titleResId == titleResId

        override fun hasSameContents(other: DiffableItem): Boolean {
            return (other as HeaderItem).titleResId == titleResId
        }
    }

    inner class OrderItem(private val orderItem: OrderHistoryItem) : DiffableItem {

        /**
         * Mirrors the click branch: "edit" only when isEditable is true, and "reorder" for false
         * or null.
         */
        @get:StringRes
        val actionTextRes: Int get() = if(true == orderItem.isEditable) R.string.cf_order_history_edit  else R.string.cf_order_history_reorder

        /**
         * Both texts get the hour of the start and end times in the zone. For example, 14:30 to
         * 16:00 gives the arguments 14 and 16, and a missing time is passed as null.
         */
        fun getActionText(): String {
            return if (true == orderItem.isEditable) {
                stringResources.getStringFormatted(R.string.cf_order_history_delivery_time, orderItem.deliveryStartTime?.toZoneDateTime()?.hour, orderItem.deliveryEndTime?.toZoneDateTime()?.hour)
            } else {
                stringResources.getStringFormatted(R.string.cf_order_history_delivered, orderItem.deliveryStartTime?.toZoneDateTime()?.hour, orderItem.deliveryEndTime?.toZoneDateTime()?.hour)
            }
        }
        @get:ColorRes
        val statusColorRes: Int get() = if (true == orderItem.isEditable) R.color.coop_success_green else R.color.coop_grey

        /**
         * Null when there is no start time; otherwise the weekday comes first and its first letter
         * is capitalized in the default locale.
         */
        val deliveryDay: String? get() = orderItem.deliveryStartTime?.toZoneDateTime()?.format(DateFormats.buildFormatter("EEEE 'den' d. MMMM"))?.capitalize(Locale.getDefault())

        val title: String
            get() = orderItem.orderNumber + " - " + orderItem.storeName

        val priceText: String
            get() = orderItem.price.formatToCash() + " kr."

        fun onClick() {
            onOrderClicked(orderItem)
        }

        /**
         * Rows are matched by order identifier, so an order whose state changes keeps its row, and
         * hasSameContents then decides whether to rebind it.
         */
        override fun isSameItem(other: DiffableItem): Boolean = other is OrderItem && other.orderItem.orderIdentifier == orderItem.orderIdentifier

        override fun hasSameContents(other: DiffableItem): Boolean {
            // The whole order is compared, so a change of state (an order delivered) rebinds the row.
            return (other as? OrderItem)?.orderItem == orderItem
        }
    }
}
