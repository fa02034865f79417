/*
 * Holds the selected basket screen and reacts to basket events with dialogs. Its Screen value is a
 * bindable property that the overview fragment mirrors on its pager. On activate it subscribes to
 * BasketManager.events until the model becomes inactive. It shows a notice for an applied voucher
 * and, after a 100 ms delay on the main thread, an error or age-confirmation dialog. Confirming an
 * age restriction records the customer's age. Declining it removes the affected items. Dialog
 * subscriptions are disposed when the model is destroyed.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket

import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.exception.RetryRejectedException
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.scanpay.BR
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.core.toScanPayError
import dk.meldenia.coopplus.scanpay.data.BasketEvent
import dk.meldenia.coopplus.scanpay.data.BasketManager
import dk.meldenia.coopplus.scanpay.CheckoutFeature
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class BasketOverviewViewModel(
    private val featureManager: FeatureToggles,
    private val dialogManager: DialogPresenter,
    private val stringResources: StringResolver,
    private val basketManager: BasketManager
) : BaseViewModel<DialogCommands>() {

    /**
     * Starts on CART. Changes are announced under BR.activeScreen, which both fragments observe.
     */
    private val activeScreenProperty = createBindableField(Screen.CART, BR.activeScreen, true)
    /**
     * Starts null. It is set to Unit after an error dialog to signal the scanner to resume.
     */
    private val resumeScannerProperty = createBindableField<Unit?>(null, BR.resumeScanner, false)

    var activeScreen by activeScreenProperty
        private set
    var resumeScanner by resumeScannerProperty
        private set

    /**
     * The declaration order matches pager positions 0, 1 and 2 in BasketOverviewFragment.
     */
    enum class Screen {
        CART, SCANNER, SHOPPING_LIST
    }

    /**
     * The result decides whether the pager has two or three pages.
     */
    fun isFeatureEnabled(): Boolean {
        return featureManager.isEnabled(CheckoutFeature)
    }

    fun showCart() {
        activeScreen = Screen.CART
    }

    fun showScanner() {
        activeScreen = Screen.SCANNER
    }

    fun showShoppingList() {
        activeScreen = Screen.SHOPPING_LIST
    }

    override fun activate() {
        super.activate()

        // The subscription lives only while the model is active. Dialog chains started from it use
        // disposeOnDestroy instead.
        basketManager.events.subscribe(::handleBasketAction).disposeOnInactive()
    }

    private fun handleBasketAction(basketEvent: BasketEvent) {
        if (basketEvent is BasketEvent.AppliedVoucher) {
            dialogManager.showDialogAction(
                R.string.sp_voucher_applied_title,
                R.string.sp_voucher_applied_message,
                R.string.button_ok,
                0
            ).subscribe().disposeOnDestroy()
        } else if (basketEvent is BasketEvent.ApiError) {
            // A RetryRejectedException shows no dialog, and the scanner is not resumed either.
            if (basketEvent.exception is RetryRejectedException) return

            // Short delay before the dialog; the scanner is resumed once it is dismissed
            Completable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .andThen(dialogManager.showError(basketEvent.exception.toScanPayError()))
                .subscribe {
                    // The scanner is resumed only if the scanner screen is still the active one
                    // when the dialog completes.
                    if (activeScreen == Screen.SCANNER) {
                        resumeScanner = Unit
                    }
                }.disposeOnDestroy()
        } else if (basketEvent is BasketEvent.AddedAgeRestrictedItemsWarning) {
            // The same 100 ms delay is applied before the age dialog. Its text is formatted with
            // the restriction's age.
            Completable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .andThen(dialogManager.showConfirmBooleanDialog(
                    title = stringResources.getString(R.string.sp_basket_age_disclaimer_title),
                    message = stringResources.getStringFormatted(
                        R.string.sp_basket_age_disclaimer_body,
                        basketEvent.restriction.age
                    ),
                    confirmText = stringResources.getStringFormatted(
                        R.string.sp_basket_age_disclaimer_confirm,
                        basketEvent.restriction.age
                    ),
                    cancelText = stringResources.getString(R.string.sp_basket_age_disclaimer_reject)
                ))
                .subscribe { accept ->
                    if (accept) {
                        // Accepting stores the restriction age on BasketManager. Rejecting removes
                        // exactly the items carried by this event, matched by id.
                        basketManager.customerAge = basketEvent.restriction.age
                    } else {
                        basketManager.removeItems(basketEvent.items.map { it.id })
                    }
                }.disposeOnDestroy()
        }
    }
}
