/*
 * Loads the web configuration for one FAQ entry and exposes it to a web view. activate asks the
 * repository for the entry behind argUrl, then sets headers and url on the main thread. A failure
 * is logged and shown in a dialog, and the screen pops when the dialog emits. Links opened inside
 * the page go to app navigation, and HTTP auth requests get basicAuthMock before the base
 * handling.
 */
package dk.meldenia.coopplus.faq.details

import android.webkit.HttpAuthHandler
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.web.basicAuthMock
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.faq.BindingVariables
import dk.meldenia.coopplus.faq.data.FaqRepository
import dk.meldenia.coopplus.faq.di.FaqNavigator
import io.brivafen.utils.createBindableField
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class FaqDetailsViewModel(
    private val faqRepository: FaqRepository,
    private val dialogManager: DialogPresenter,
    private val navigator: FaqNavigator
) : BaseWebViewModel<OverlayCommands>() {

    override var url by createBindableField<String?>(null, BindingVariables.url)
    override var headers by createBindableField<Map<String, String>?>(null, BindingVariables.headers)

    override val isBackButtonHidden: Boolean
        get() = true

    override val backAction: () -> Unit
        get() = { navigator.shouldPopBackStack() }

    lateinit var argUrl: String

    private fun processError(e: Throwable) {
        Timber.e(e, "Error loading token for FAQ $url")
        dialogManager.showErrorDialog(e.toAppError())
            .subscribe { navigator.shouldPopBackStack() }
            .disposeOnDestroy()
    }

    override fun activate() {
        super.activate()
        // The null check on url stops a repeat activation from fetching again once a url has been
        // loaded. The isInitialized check skips the fetch when argUrl was never set.
        if (url == null && ::argUrl.isInitialized) {
            faqRepository.getFaqDetails(argUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ config ->
                    headers = config.headers
                    // headers is assigned before url, so the matching headers are already in place
                    // when url changes.
                    url = config.url
                }, {
                    processError(it)
                })
                .disposeOnInactive()
        }
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // hand the url to app navigation instead of loading it in the web view
        content?.navigateTo(UrlNavTarget(url))
        return true
    }

    override fun onHttpAuthRequest(handler: HttpAuthHandler, host: String, realm: String) {
        handler.basicAuthMock()
        super.onHttpAuthRequest(handler, host, realm)
    }
}
