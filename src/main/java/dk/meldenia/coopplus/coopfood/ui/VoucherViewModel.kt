/*
 * Drives the voucher dialog with one action: it removes the basket's voucher if there is one, and
 * otherwise adds the typed code. While the request runs, isLoading disables the button. On success
 * the dialog's SingleEmitter gets DISMISS after 500 ms. On failure the ResourceError body is shown
 * as errorText. Basket and voucher state is read live from BasketManager, never stored.
 */
package dk.meldenia.coopplus.coopfood.ui

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.data.basket.Basket
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager
import dk.meldenia.coopplus.coopfood.data.basket.Voucher
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.error.ResourceError
import dk.meldenia.coopplus.core.error.toAppError
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.reactivex.disposables.Disposable
import io.reactivex.SingleEmitter
import timber.log.Timber
import android.os.Handler
import android.os.Looper

class VoucherViewModel(
        private val emitter: SingleEmitter<DialogAction>,
        private val basketManager: BasketManager
) : BaseObservable() {

    private var disposable: Disposable? = null

    private var showVoucherDialog by createBindableFields(false, BR.showVoucherDialog, BR.voucherDialogVisible, BR.loading, BR.errorText)

    @get:Bindable
    var isLoading by createBindableFields(false, BR.loading, BR.applyEnabled)

    private val basket: Basket?
        get() = basketManager.currentBasket

    private val voucher: Voucher?
        get() = basket?.vouchers?.let { it.firstOrNull() }

    @get:Bindable
    var errorText by createBindableField<String?>(null, BR.errorText)

    @get:Bindable
    var voucherCode: String = ""
        get() = field
        set(value) {
            field = value
            // Notified because isApplyEnabled depends on the typed code.
            notifyPropertyChanged(BR.applyEnabled)
        }

    fun dismissDialog() {
        Handler(Looper.getMainLooper()).postDelayed({
            // A Single delivers only one result, so this completes the dialog's outcome. The
            // request subscription is disposed afterwards.
            emitter.onSuccess(DialogAction.DISMISS)
            disposable?.dispose()
        }, 500)
    }

    @get:Bindable
    val actionLabel: Int
        get() = if (hasVoucher()) R.string.cf_basket_details_voucher_dialog_remove_action else R.string.cf_basket_details_voucher_dialog_add_action

    fun hasVoucher(): Boolean {
        return voucher != null
    }

    @get:Bindable
    val isApplyEnabled: Boolean
        get() = !isLoading && (hasVoucher() || voucherCode.isNotEmpty())

    fun applyVoucher() {
        // The branch is chosen when the tap happens. Removal is done by the first voucher's name,
        // and the typed code is ignored.
        disposable = when (hasVoucher()) {
            true -> basketManager.removeVoucher(voucher!!.name)
            else -> basketManager.addVoucher(voucherCode)
        }
                .doOnSubscribe { isLoading = true }
                .doFinally { isLoading = false }
                .subscribe(
                        { dismissDialog() }
                ) { error ->
                    Timber.d(error)
                    // An error that does not map to a ResourceError sets errorText to null, which
                    // clears any earlier message.
                    errorText = (error.toAppError() as? ResourceError)?.body
                }
    }

}
