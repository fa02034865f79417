/*
 * Runs the web page where a user adds or changes a payment card, and turns the page's outcome into
 * a navigation result. On activate it fetches a request config for the chosen endpoint and stores
 * its headers, page URL and callback URL. The web view then loads pageUrl with extraHeaders. Each
 * URL the page tries to open goes to the card repository, which matches it against the callback
 * URL. Ignored URLs load normally, and any other result ends the flow. Cancel, success, callback
 * failure and load failure each write a credit card result through the navigator, then pop the
 * back stack.
 */
package dk.meldenia.coopplus.paymentsettings.creditcard

import dk.meldenia.coopplus.core.arch.ActionIds
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.web.WebHost
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.error.NetworkUnavailableError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.logging.RemoteLogger
import dk.meldenia.coopplus.core.model.WebRequestConfig
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.NetworkManager
import dk.meldenia.coopplus.payment.data.card.CardRepository
import dk.meldenia.coopplus.payment.data.card.web.CardCallbackResult
import dk.meldenia.coopplus.paymentsettings.BR
import dk.meldenia.coopplus.paymentsettings.R
import dk.meldenia.coopplus.paymentsettings.data.PaymentSettingsNavigator
import dk.meldenia.coopplus.paymentsettings.data.setCreditCardResult
import dk.meldenia.coopplus.paymentsettings.logAddOrEditCardError
import io.brivafen.utils.bindableField
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class CreditCardPresenter(
    private val navigator: PaymentSettingsNavigator,
    private val paymentCardRepository: CardRepository,
    private val networkManager: NetworkManager,
    private val stringResources: StringResolver,
    private val remoteLogger: RemoteLogger,
    private val dialogManager: DialogPresenter
) : BaseWebViewModel<WebHost>() {

    /**
     * Stays as it is until the config arrives, and is passed to resolveCallback on every URL
     * check.
     */
    private var returnUrl: String = ""

    // The web view binding loads pageUrl and listens for its id, so the URL notifies under that id.
    private val urlDelegate = bindableField<String?>(null, ActionIds.pageUrl)
    override var url: String? by urlDelegate

    /**
     * Notifies under BR.headers so bound views see the headers when they change.
     */
    private val headersDelegate = bindableField<Map<String, String>?>(null, BR.headers)
    override var headers: Map<String, String>? by headersDelegate

    /**
     * Must be assigned before activate, because requestConfig reads it the first time the
     * presenter activates.
     */
    lateinit var endpoint: CreditCardEndpoint

    override fun activate() {
        super.activate()

        // The config is fetched only while no URL is stored, so activating again after a
        // successful load does not fetch or reload.
        if (url == null) {
            // Results are observed on the main thread so the bindable setters notify bindings from
            // the UI thread.
            val subscription = requestConfig
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ config ->
                    storeHeaders(config.headers)
                    // Headers are stored first, so extraHeaders already returns them when the URL
                    // notification fires.
                    storeUrl(config.url)
                    returnUrl = config.callbackUrl ?: ""
                }, { error -> onError(error.toAppError()) })

            // Tied to the active lifecycle, so a pending fetch is disposed when the presenter goes
            // inactive.
            disposeOnInactive(subscription)
        }
    }

    override val initialUrl: String
        get() = stringResources.getString(R.string.payment_settings_add_card_title)

    /**
     * Returning true stops the web view from loading the URL. Offline gives true and shows a
     * dialog. Ignored gives false, so the page loads normally. Any other result is handled and
     * gives true.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        Timber.d("onOverrideUrlLoading: $url")
        if (!ensureNetworkAvailable()) return true

        val status = paymentCardRepository.resolveCallback(url, returnUrl)

        when (status) {
            CardCallbackResult.Ignored -> return false
            else -> handleCallbackStatus(status)
        }

        return true
    }

    override val backAction: () -> Unit
        get() = { onCancelled() }

    /**
     * A failed page load is logged remotely, then the flow ends with the generic load error
     * result.
     */
    override fun onLoadFailed(url: String, errorCode: Int, method: String, message: String) {
        remoteLogger.logAddOrEditCardError(url, errorCode, method, message)
        onError(GenericDataLoadError)
    }

    override val extraHeaders: Map<String, String>?
        get() = headers

    override val isBackButtonHidden: Boolean
        get() = true

    override val pageUrl: String
        get() = url.orEmpty()

    /**
     * A getter, so each read builds a new Single from the repository. ADD uses the add-card config
     * and CHANGE uses the change-card config.
     */
    private val requestConfig: Single<WebRequestConfig>
        get() {
            return when (endpoint) {
                CreditCardEndpoint.ADD -> paymentCardRepository.getAddCardConfig()
                CreditCardEndpoint.CHANGE -> paymentCardRepository.getChangeCardConfig()
            }
        }

    /**
     * Completed and Success both end as success, and Failure passes on its own error. Any other
     * status does nothing here.
     */
    private fun handleCallbackStatus(status: CardCallbackResult) {
        Timber.d("handleCallbackStatus: $status")
        if (status == CardCallbackResult.Completed) {
            onSuccess()
        } else if (status == CardCallbackResult.Success) {
            onSuccess()
        } else if (status is CardCallbackResult.Failure) {
            onError(status.error)
        }
    }

    private fun storeHeaders(headers: Map<String, String>) {
        this.headers = headers
    }

    private fun storeUrl(url: String) {
        this.url = url
    }

    /**
     * When offline it shows the network error dialog and pops the back stack once the dialog
     * emits. No credit card result is set on this path.
     */
    private fun ensureNetworkAvailable(): Boolean {
        if (!networkManager.isConnected) {
            val subscription = dialogManager.showErrorDialog(NetworkUnavailableError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { navigator.shouldPopBackStack() }

            disposeOnInactive(subscription)
            return false
        }

        return true
    }

    /**
     * Cancel sends code 0 with no error.
     */
    private fun onCancelled() {
        navigator.setCreditCardResult(0)
        navigator.shouldPopBackStack()
    }

    /**
     * Success sends code -1.
     */
    private fun onSuccess() {
        navigator.setCreditCardResult(-1)
        navigator.shouldPopBackStack()
    }

    /**
     * Failure sends code 1 with the error, which setResult packs into an error bundle.
     */
    private fun onError(error: AppError) {
        navigator.setCreditCardResult(1, error)
        navigator.shouldPopBackStack()
    }

}
