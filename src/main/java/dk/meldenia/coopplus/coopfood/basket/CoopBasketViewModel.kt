/*
 * Activating the screen subscribes to the basket stream, then starts a refresh; both
 * subscriptions, like those of the voucher and remove-all dialogs and of the clear call, are
 * handed to disposeOnInactive. Each emitted basket first rebuilds the item rows and hands its
 * recipe data to the recipes view model before the change notice goes out. requestSent is true
 * while a clear or refresh call is running, and errors from either end in an error dialog.
 */
package dk.meldenia.coopplus.coopfood.basket

import dk.meldenia.coopplus.coopfood.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.ShopTracking
import dk.meldenia.coopplus.coopfood.TrackingEvents
import dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.checkoutAllowed
import dk.meldenia.coopplus.coopfood.data.basket.isBetweenDeadlineAnd1HourBefore
import dk.meldenia.coopplus.coopfood.data.basket.itemCount
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver
import dk.meldenia.coopplus.coopfood.data.search.formatPrice
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel
import dk.meldenia.coopplus.coopfood.ui.MessageType
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.payment.data.card.CardRepository
import io.brivafen.utils.createBindableField
import io.reactivex.Single
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * The basket screen: the item list, the recipes in the basket, the price details and the way on to
 * checkout. Every basket-derived value is read from basketManager.currentBasket when the binding
 * asks, and each new basket notifies all properties so the bindings ask again.
 */
class CoopBasketViewModel(
    private val navigator: FeatureNavigator,
    private val basketManager: BasketManager,
    private val stringResources: StringResolver,
    private val cardRepository: CardRepository,
    private val dialogManager: DialogPresenter,
    private val tracker: ShopTracking,
    backgroundResolver: BackgroundResolver
) : BasketToolbarViewModel<CoopBasketViewModel.BasketView>(
    R.string.cf_toolbar_title_basket,
    basketManager,
    navigator,
    stringResources,
    dialogManager,
    backgroundResolver
) {

    /**
     * The view the toolbar base holds as content; it supplies the voucher dialog as a Single that
     * showPendingDialogAction subscribes to.
     */
    interface BasketView : NavigationCommands {
        val dialogActions: Single<DialogAction>
    }

    /**
     * Built once with the same manager, navigator and tracker; activate invalidates its row models
     * on every new basket.
     */
    val basketItemsViewModel = BasketViewModel(basketManager, navigator, tracker, stringResources)

    /**
     * Adding a recipe goes straight to the navigator with the recipe id.
     */
    val recipesViewModel = RecipesContainerViewModel { recipeId -> navigator.addRecipe(recipeId) }

    // getRequestSent() below is the getter Java sees; the property takes another JVM name.
    @get:JvmName("requestSentValue")
    var requestSent by createBindableField(false, BR.requestSent)
        /**
         * Only clearBasket and activate change it: true on subscribe, back to false in doFinally,
         * whether the call succeeds or fails.
         */
        private set

    /**
     * May be null; then every getter below falls back, flags to false, counts to 0 and prices to a
     * formatted 0.0.
     */
    private val basket
        get() = basketManager.currentBasket

    /**
     * Comparing with true turns a null basket or a null item list into false.
     */
    private val hasItems: Boolean
        get() = basket?.items?.isNotEmpty() == true

    private val hasVoucher: Boolean
        get() = basket?.vouchers?.isNotEmpty() == true

    /**
     * Checkout is reachable whenever items exist, even if checkout itself is not yet allowed;
     * getCheckoutEnabled tells the two apart.
     */
    fun getCanGoToCheckout(): Boolean = hasItems

    fun getCheckoutEnabled(): Boolean = basket?.checkoutAllowed() == true

    /**
     * With a voucher in the basket the remove-voucher button shows instead of the add-voucher one.
     */
    fun getAlternativeAction(): Boolean = hasVoucher

    fun getAgeCheckRequired(): Boolean = basket?.isAgeVerificationRequired == true

    fun getShowItems(): Boolean = hasItems

    fun getShowPricesAgg(): Boolean = hasItems

    fun getRequestSent(): Boolean = requestSent

    fun getSum(): Double = basket?.total ?: 0.0

    /**
     * Null without a basket, else the delivery label, a space and the formatted shipping total.
     */
    fun getShippingSummary(): String? = basket?.let {
        "${stringResources.getString(R.string.cf_basket_details_delivery)} ${formatPrice(it.shippingTotal)}"
    }

    /**
     * Red while the basket cannot go to checkout, otherwise the normal text colour.
     */
    fun getStatusColor(): Int =
        if (hasItems && !getCheckoutEnabled()) R.color.coop_red else R.color.coop_licorice

    /**
     * Only a basket inside the window from deadline to one hour before gets DeadlineClose with its
     * time slot; otherwise, and with no basket, EmptyMessage.
     */
    fun getMessageType(): MessageType = basket?.takeIf { it.isBetweenDeadlineAnd1HourBefore() }
        ?.let { MessageType.DeadlineClose(it.timeSlot!!) }
        ?: MessageType.EmptyMessage

    fun getItemCountText(): String = (basket?.itemCount() ?: 0).toString()

    fun getPriceText(): String = formatPrice(basket?.subTotal ?: 0.0)

    fun getPantText(): String = formatPrice(basket?.depositTotal ?: 0.0)

    fun getPackagingText(): String = formatPrice(basket?.packagingTotal ?: 0.0)

    fun getDeliveryText(): String = formatPrice(basket?.shippingTotal ?: 0.0)

    fun getSavingsText(): String = formatPrice(basket?.discountTotal ?: 0.0)

    /**
     * Strictly above zero: a 0.0 discount or no basket hides the savings line.
     */
    fun isSavingsVisible(): Boolean = (basket?.discountTotal ?: 0.0) > 0.0

    fun getTotalPriceText(): String = formatPrice(basket?.total ?: 0.0)

    /**
     * Only the first voucher is shown; with none, label and price are null.
     */
    fun getUnitPriceLabel(): String? = basket?.vouchers?.firstOrNull()?.name

    fun getUnitPriceText(): String? = basket?.vouchers?.firstOrNull()?.let { formatPrice(it.value) }

    fun isUnitPriceVisible(): Boolean = hasVoucher

    fun isDetailsVisible(): Boolean = hasItems

    /**
     * Opens the voucher dialog: it adds the typed code, or removes the basket's voucher.
     */
    fun showPendingDialogAction() {
        // Without attached content the call does nothing.
        content?.dialogActions?.subscribe()?.disposeOnInactive()
    }

    fun showRemoveAllDialog() {
        // The dialog emits whether the user confirmed; only true clears the basket, so cancel
        // changes nothing.
        val disposable = dialogManager.showBooleanDialog(
            R.string.cf_basket_remove_all_dialog_title,
            R.string.cf_basket_remove_all_dialog_body,
            R.string.cf_basket_remove_all_dialog_ok,
            R.string.button_cancel_annuller
        ).subscribe { confirmed ->
            if (confirmed) clearBasket()
        }
        disposable.disposeOnInactive()
    }

    private fun clearBasket() {
        basketManager.clearBasket()
            .doOnSubscribe { requestSent = true }
            .doFinally { requestSent = false }
            .subscribe({
                // Tracked only after the clear succeeds.
                tracker.trackEvent(TrackingEvents.emptyBasketEvent(), tracker.shopDeliveryParameters())
            }, { error ->
                Timber.e(error, "Failed clearing the basket")
                // The error dialog's own result is ignored.
                dialogManager.showError(error.toAppError()).subscribe()
            }).disposeOnInactive()
    }

    fun scrollToBottom() {
        // Changes no state; it only signals the binding under the scrollToBottom id.
        notifyPropertyChanged(BR.scrollToBottom)
    }

    /**
     * Without a time slot the delivery options open first; checkout itself needs one.
     */
    fun startCheckout() {
        // No basket also counts as no time slot, so delivery options open. With a slot but
        // checkout not allowed, nothing happens.
        if (basket?.timeSlot == null) {
            navigator.openDeliveryOptions()
        } else if (getCheckoutEnabled()) {
            navigator.openCheckout()
        }
    }

    override fun activate() {
        super.activate()
        // The children are updated before notifyChange, so the rebinding that follows reads them
        // already changed.
        basketManager.basketObservable.subscribe(Consumer { basket ->
            basketItemsViewModel.invalidateViewModels()
            recipesViewModel.updateRecipeData(basket.recipeData)
            notifyChange()
        }).disposeOnInactive()
        // Runs on every activation, not only the first.
        basketManager.refreshBasket()
            .doOnSubscribe { requestSent = true }
            .doFinally { requestSent = false }
            .subscribe({}, { error ->
                Timber.e(error, "Failed refreshing basket")
                dialogManager.showError(error.toAppError()).subscribe()
            }).disposeOnInactive()
    }
}
