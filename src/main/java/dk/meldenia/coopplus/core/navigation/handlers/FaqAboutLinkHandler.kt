/*
 * Maps both FAQ and ABOUT links, from in-app actions or URIs, to the same receiptAppFeedback
 * directions. Any other or unmapped link gives null. resolveShortcut is not overridden here, so
 * LinkResolver's own version applies.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl

class FaqAboutLinkHandler(appDirectionsProvider: AppDirections) : LinkResolver {

    /**
     * Built once when the handler is created, and the same instance is returned for every FAQ or
     * ABOUT match. Directions built here therefore cannot carry per-call data.
     */
    private val screenDirections = appDirectionsProvider.receiptAppFeedback()

    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
        val impl = inAppAction.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            AppLinkImpl.FAQ,
            AppLinkImpl.ABOUT -> {
                screenDirections
            }
            else -> null
        }
    }

    override fun resolveUri(uri: Uri): NavDirections? {
        val impl = uri.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            AppLinkImpl.FAQ,
            AppLinkImpl.ABOUT -> {
                screenDirections
            }
            else -> null
        }
    }
}
