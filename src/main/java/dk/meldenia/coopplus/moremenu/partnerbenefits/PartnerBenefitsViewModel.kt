/*
 * Backs the partner-benefits web view by loading a remote web-service config and joining its base
 * URL with the path from params to form the page URL. It also hands links that leave that page to
 * the app's navigation. params must be set before pageUrl, getTitle or shouldOverrideUrlLoading
 * are used.
 */
package dk.meldenia.coopplus.moremenu.partnerbenefits

import dk.meldenia.coopplus.core.arch.ActionIds
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.ResponseSource
import dk.meldenia.coopplus.core.persistence.WebServiceConfig
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost
import io.brivafen.utils.bindable
import javax.inject.Inject

class PartnerBenefitsViewModel @Inject constructor(
    private val stringResources: StringResolver,
    private val navigator: MoreMenuNavigationHost,
    remoteConfigRepository: ResponseSource
) : BaseWebViewModel<OverlayCommands>() {

    internal lateinit var params: PartnerBenefitsParams
    private var config by bindable<WebServiceConfig?>(null, ActionIds.config)

    init {
        remoteConfigRepository.fetchResponse("partnerBenefits").subscribe { this.config = it }
    }

    /**
     * Stays empty until the config has arrived, and the path is appended to the base URL with no
     * separator added.
     */
    override val pageUrl: String get() = config?.let { "${it.baseUrl}${this.params.url}" } ?: ""

    override fun getTitle() = stringResources.getString(this.params.title)

    override val isBackButtonHidden get() = true

    override val backAction: () -> Unit get() = { navigator.navigateBack() }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // Links that leave the partner page are handed to the app's navigation
        val isPageUrl = url.startsWith(pageUrl)
        if (!isPageUrl) {
            content?.navigateTo(UrlNavTarget(url))
        }
        // Returning true stops the web view from loading the URL itself; while pageUrl is empty
        // every URL starts with it, so nothing is diverted.
        return !isPageUrl
    }
}
