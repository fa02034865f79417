/*
 * Configures the shared web-view screen for the mobile subscription page: the URL comes from the
 * MoreMenuFeature attribute "url" and the title from a string resource. Every link the page tries
 * to load is routed to the navigator as a UrlNavTarget and tracked. A failed load shows a generic
 * error dialog, and any result from that dialog navigates back.
 */
package dk.meldenia.coopplus.moremenu.mobile

import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.features.FeatureToggles
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.moremenu.MobileSubscriptionTracking
import dk.meldenia.coopplus.moremenu.MoreMenuFeature
import dk.meldenia.coopplus.moremenu.R
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost

class MobileViewModel(
        private val stringResources: StringResolver,
        private var dialogManager: DialogPresenter,
        private val navigator: MoreMenuNavigationHost,
        private val tracker: TrackingManager,
        featureManager: FeatureToggles
) : BaseWebViewModel<OverlayCommands>() {

    /**
     * Read once at construction; a missing attribute gives null, while a non-String value throws
     * ClassCastException from the cast.
     */
    override var url: String? = featureManager.getAttributes(MoreMenuFeature)["url"] as String?

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // When content is null no navigation happens, yet the event is still tracked and true is
        // returned.
        content?.navigateTo(UrlNavTarget(url))
        tracker.trackEvent(MobileSubscriptionTracking.openMobileSubscriptionUrl)
        return true
    }

    override fun getTitle(): String = stringResources.getString(R.string.menu_coop_mobile)

    /**
     * orEmpty turns a null url into an empty string.
     */
    override val pageUrl: String get() = url.orEmpty()

    override val backAction: () -> Unit get() = { navigator.navigateBack() }

    override val isBackButtonHidden: Boolean
        get() = true

    override fun onLoadFailed(url: String, httpStatusCode: Int, method: String, message: String) {
        super.onLoadFailed(url, httpStatusCode, method, message)
        // Base handling runs first; the subscription is tied to disposeOnDestroy, and every
        // emission navigates back whichever way the dialog closed.
        dialogManager.showErrorDialog(GenericDataLoadError).also {
            val disposable = it.subscribe { navigator.navigateBack() }
            disposeOnDestroy(disposable)
        }
    }
}
