/*
 * Cancels the current scan-and-pay basket once the user confirms in a dialog, exposing a bindable
 * loading flag for the time the cancel call runs.
 */
package dk.meldenia.coopplus.scanpay.selfcheckout

import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.data.CancellationReason
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.Completable

class SelfCheckoutBasketViewModel(
    private val scanPayManager: ScanPayController,
    private val dialogManager: DialogPresenter
) : BaseViewModel<Any>() {

    /**
     * Bound through BR.loading; set true on subscription to the cancel call and back to false when
     * it ends.
     */
    var isLoading: Boolean by createBindableField(false, BR.loading)

    fun setConnectionPath(str: String) {
        // The connection path is not kept by this view model
    }

    fun cancelBasket() {

        val partialFlow =
            dialogManager.showBooleanDialog(
                R.string.sp_sc_basket_cancel_dialog_title,
                R.string.sp_sc_basket_cancel_dialog_body,
                R.string.sp_sc_basket_cancel_button,
                R.string.sp_sc_basket_cancel_dialog_back
            )

        val flowEnveloping = partialFlow.flatMapCompletable {
            // A false answer completes at once, so the basket is left alone and isLoading never
            // changes.
            return@flatMapCompletable if (!it) {
                Completable.complete()
            } else {
                // doFinally resets isLoading on success, on error and on disposal.
                scanPayManager.cancelBasket(CancellationReason.APP_USER)
                    .doOnSubscribe { isLoading = true }
                    .doFinally { isLoading = false }
            }
        }


        // Both callbacks are empty, so completion and errors from the dialog or the cancel call
        // end here.
        val subscription = flowEnveloping.subscribe({}, { })

        // Disposing on destroy cancels a dialog or cancel call that is still pending then.
        subscription.disposeOnDestroy()

    }
}
