/*
 * Backs the food main screen: it loads the remote config and the order status into bindable
 * fields, refreshes the basket and syncs the zip code, and routes clicks through the feature
 * navigator or the bound View. activate() subscribes to three streams: the config, delayed by one
 * second, and the order statuses are both disposed when the screen goes inactive, while the basket
 * refresh chain lives until destroy. The shown message comes from getMessageType, which prefers a
 * deadline warning from the current basket over the config's message. OrderTrackingStatusViewModel
 * wraps one status message for binding and decides where a tracking click leads.
 */
package dk.meldenia.coopplus.coopfood.main

import android.net.Uri
import androidx.navigation.Navigator
import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.BlobView
import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.ShopUrls
import dk.meldenia.coopplus.coopfood.TrackingPages
import dk.meldenia.coopplus.coopfood.data.account.ZipCodeUpdater
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.isBetweenDeadlineAnd1HourBefore
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver
import dk.meldenia.coopplus.coopfood.data.config.ConfigResult
import dk.meldenia.coopplus.coopfood.data.config.ConfigResultMapper
import dk.meldenia.coopplus.coopfood.data.config.FoodBlobItem
import dk.meldenia.coopplus.coopfood.data.history.OrderStatusMessage
import dk.meldenia.coopplus.coopfood.data.history.OrderStatusProvider
import dk.meldenia.coopplus.coopfood.data.search.Category
import dk.meldenia.coopplus.coopfood.navigation.DeepLinkParser
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel
import dk.meldenia.coopplus.coopfood.ui.MessageType
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class FoodMainViewModel(
        private val navigator: FeatureNavigator,
        private val basketManager: BasketManager,
        private val dialogManager: DialogPresenter,
        private val accountRepository: ZipCodeUpdater,
        private val getOrderTrackingStatus: OrderStatusProvider,
        private val getFoodConfigUseCase: ConfigResultMapper,
        private val stringResources: StringResolver,
        private val tracker: ShopTracking,
        private val deepLinkUrlParser: DeepLinkParser,
        backgroundImageProviderCf: BackgroundResolver
) : BasketToolbarViewModel<FoodMainViewModel.View>(R.string.cf_toolbar_title_buy_online, basketManager, navigator, stringResources, dialogManager, backgroundImageProviderCf, false) {

    /**
     * Each assignment raises change notifications for messageType, backgroundBlob and
     * configResult, so bindings read getMessageType and getBackgroundBlob again.
     */
    private var configResult: ConfigResult? by createBindableFields(null, BR.messageType, BR.backgroundBlob, BR.configResult)
    /**
     * Starts as EmptyMessage, so hasTrackingStatus is false until the first status arrives; each
     * emission replaces the whole wrapper.
     */
    var orderTrackingStatusVm by createBindableField(OrderTrackingStatusViewModel(OrderStatusMessage.EmptyMessage), BR.orderTrackingStatusVm)
        private set
    val blobViewListener = object : BlobView.BlobClickListener {
        override fun onBadgeClick(view: BlobView, blob: Blob) {
        }

        override fun onBlobClick(view: BlobView, blob: Blob) {
            // Only FoodBlobItem blobs that have a URL navigate: the URL is parsed to a Uri and the
            // deep link parser turns it into a page. Other blobs and all badge clicks do nothing.
            if (blob is FoodBlobItem) blob.getUrl()?.let { url -> Uri.parse(url)?.let {
                navigator.navigateToPage(this@FoodMainViewModel.deepLinkUrlParser.parse(it))
            } }
        }
    }

    /**
     * Contract the fragment fulfils: navigation commands plus extras that carry its shared
     * element.
     */
    interface View : NavigationCommands {
        val navigatorExtras: Navigator.Extras

    }

    /**
     * Maps one message to binding properties: note becomes orderId, body becomes statusText and
     * header becomes statusSubtext.
     */
    inner class OrderTrackingStatusViewModel(private val orderTrackingStatus: OrderStatusMessage) {
        val orderId: String?
            get() = orderTrackingStatus.note
        val statusText: String
            get() = orderTrackingStatus.body
        val statusSubtext: String
            get() = orderTrackingStatus.header
        val isTrackable: Boolean
            get() = orderTrackingStatus.isNotePresent
        val hasTrackingStatus: Boolean
            get() = orderTrackingStatus != OrderStatusMessage.EmptyMessage
        val hasStatusText: Boolean
            get() = orderTrackingStatus.body.isNotEmpty()
        val hasSubtext: Boolean
            get() = orderTrackingStatus.header.isNotEmpty()

        /**
         * An editable order opens the order history URL with its order number appended and records
         * an edit-order event. A reference message opens the image viewer only when the reference
         * is non-null, and every other message ignores the click.
         */
        fun onTrackingClicked() {
            when (orderTrackingStatus) {
                is OrderStatusMessage.EditableOrderMessage -> {
                    view?.navigateTo(UrlNavTarget("${ShopUrls.orderHistoryUrl}${orderTrackingStatus.orderNumber}"))
                    tracker.trackEditOrder()
                }
                is OrderStatusMessage.ReferenceMessage -> {
                    orderTrackingStatus.reference?.let{
                        navigator.openImageViewer(it)
                    }
                }
                else -> {}
            }
        }
    }

    fun openInspiration() {
        navigator.openInspiration()
    }

    fun openOffers() {
        navigator.openCategory(Category(
                displayName = stringResources.getString(R.string.cf_offers_search_title)
        ), true)
    }

    fun openStoreLocator() {
        navigator.openSavedProducts()
    }

    fun openSearchWithExtras() {
        // The view is read once; if none is bound, navigation proceeds with null extras.
        val currentView = view
        navigator.openAllProducts(currentView?.navigatorExtras)
    }

    override fun activate() {
        super.activate()

        // The result is delivered on the main thread after one second before it is stored. Because
        // the subscription is disposed when the screen goes inactive, each activate fetches again.
        val disposableConfig = getFoodConfigUseCase.fetchResult()
                .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { config -> configResult = config }
        disposeOnInactive(disposableConfig)

        val disposableOrderTracking = getOrderTrackingStatus.getOrderStatuses()
                .subscribe { orderTracking -> orderTrackingStatusVm = OrderTrackingStatusViewModel(orderTracking) }
        disposeOnInactive(disposableOrderTracking)

        // The zip code sync starts only after the basket refresh completes. doFinally re-notifies
        // messageType on success or error, because the deadline check reads the refreshed basket.
        // The empty error consumer in subscribe keeps errors, which are already logged and shown,
        // from reaching RxJava's global handler.
        val disposable = basketManager.refreshBasket()
                .andThen(accountRepository.syncZipCode())
                .doFinally { notifyPropertyChanged(BR.messageType) }
                .doOnError {
                    Timber.e(it, "Failed refreshing basket")
                    // This dialog subscription is not stored, so it is not disposed with the view
                    // model.
                    dialogManager.showError(BaseResourceError(R.string.cf_error_refreshing_basket_title, R.string.cf_error_refreshing_basket_body)).subscribe()
                }
                .doOnComplete {
                    // The current page is set just before it is read, so the non-null assertion on
                    // the next line holds.
                    tracker.currentPage = TrackingPages.frontPage()
                    tracker.trackPage(tracker.currentPage!!, tracker.shopDeliveryParameters())
                }
                .subscribe({}, {})
        disposeOnDestroy(disposable)
    }

    fun getBackgroundBlob() = configResult?.blob

    /**
     * Priority: a current basket between its deadline and one hour before it gives DeadlineClose
     * with that basket's time slot; otherwise the config's message type; otherwise EmptyMessage,
     * which is also the result before any config loads.
     */
    fun getMessageType(): MessageType? {
        return when {
            basketManager.currentBasket?.isBetweenDeadlineAnd1HourBefore() == true -> MessageType.DeadlineClose(basketManager.currentBasket?.timeSlot!!)
            configResult?.messageType != null -> configResult!!.messageType
            else -> MessageType.EmptyMessage
        }
    }

    fun openCategorySearch() {
        navigator.openCategory(Category(
                displayName = stringResources.getString(R.string.cf_category_search_title)
        ))
    }

    fun openOrderHistory() {
        navigator.openSearch()
    }

    fun showShoppingDialog(): Disposable? {
        // Navigates only when the user confirms; the subscription is registered for disposal on
        // destroy.
        val disposable = dialogManager.showBooleanDialog(
                titleRes = R.string.cf_main_shopping_dialog_title,
                messageRes = R.string.cf_main_shopping_dialog_body,
                positiveRes = R.string.cf_main_shopping_dialog_ok,
                negativeRes = R.string.button_cancel_annuller
        ).subscribe { confirmed ->
            if (confirmed)
                view?.navigateTo(target = UrlNavTarget("https://shopping.example/"))
        }

        return disposable?.also { disposeOnDestroy(it) }
    }

    fun openSettings() {
        navigator.openBasketSummary()
    }


}
