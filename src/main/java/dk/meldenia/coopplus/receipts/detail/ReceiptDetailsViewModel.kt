/*
 * Loads the web address and headers for one receipt and exposes them as bindable url and headers
 * fields for the web view. On activation it checks the network, fetches the receipt once and sets
 * the loading state around the request, and each page start is also gated on connectivity. Any
 * failure, from the fetch or from a page load, is logged and shown as an error dialog whose
 * dismissal pops the back stack.
 */
package dk.meldenia.coopplus.receipts.detail

import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.NetworkUnavailableError
import dk.meldenia.coopplus.core.services.NetworkManager
import dk.meldenia.coopplus.receipts.R
import dk.meldenia.coopplus.receipts.ReceiptConstants
import dk.meldenia.coopplus.receipts.domain.ReceiptNavigator
import dk.meldenia.coopplus.receipts.repository.ReceiptRepository
import io.brivafen.utils.createBindableField
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * ViewModel showing the details of a receipt in a web view.
 * */
class ReceiptDetailsViewModel(
    private val repository: ReceiptRepository,
    private val dialogManager: DialogPresenter,
    private val navigator: ReceiptNavigator,
    private val networkManager: NetworkManager
) : BaseWebViewModel<OverlayCommands>() {
    /**
     * Set by the fragment's view model factory; onActivated skips loading while it is still
     * uninitialized.
     */
    lateinit var receiptId: String

    private val urlDelegate = createBindableField<String?>(null, ReceiptConstants.url)
    private val headersDelegate = createBindableField<Map<String, String>?>(null, ReceiptConstants.headers)

    //region web binding

    override val isBackButtonHidden = true

    override val backAction: () -> Unit
        get() = { navigator.shouldPopBackStack() }


    override var url: String? by urlDelegate

    override var headers: Map<String, String>? by headersDelegate

    //endregion

    override fun onActivated() {
        super.onActivated()
        // The url == null check stops a repeat fetch on later activations once an address is held.
        // ensureNetworkAvailable is evaluated last, so its dialog appears only when a fetch would
        // otherwise start.
        if (url == null && ::receiptId.isInitialized && ensureNetworkAvailable()) {
            repository.getReceipt(receiptId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setLoading(true) }
                .doOnEvent { _, _ -> setLoading(false) }
                .subscribe({
                    // Headers are assigned before url, so anything reacting to the new url can
                    // already read the matching headers.
                    headers = it.headers
                    url = it.url
                }, ::processError)
                .disposeOnInactive()
        }
    }

    override fun onPageStarted(url: String): Boolean {
        // && short-circuits: with no connection the super call is skipped, false is returned and
        // the error dialog is shown instead.
        return ensureNetworkAvailable() && super.onPageStarted(url)
    }

    override fun onLoadFailed(url: String, statusCode: Int, method: String, message: String) {
        super.onLoadFailed(url, statusCode, method, message)
        processError(RuntimeException("Failed http call method=" + method + ", url=" + url + " statusCode=" + statusCode + " message=" + message))
    }

    /** Verify that network is available
     * @return true if a network connection is available.
     * False otherwise.
     * */
    private fun ensureNetworkAvailable(): Boolean {
        if (!networkManager.isConnected) {
            dialogManager.showErrorDialog(NetworkUnavailableError).observeOn(AndroidSchedulers.mainThread()).subscribe { navigator.shouldPopBackStack() }
                .disposeOnInactive()
            return false
        } else return true
    }

    /**
     * The dialog subscription here is disposed on destroy rather than on inactivity, unlike the
     * one in ensureNetworkAvailable, so it survives a deactivation.
     */
    private fun processError(e: Throwable) {
        Timber.e(e, "Receipt data loading failed permanently:")

        dialogManager.showErrorDialog(
            BaseResourceError(
                titleResId = R.string.error_receipts_unavailable_title,
                bodyResId = R.string.error_receipts_unavailable_body
            )
        ).subscribe { navigator.shouldPopBackStack() }
            .disposeOnDestroy()
    }
}
