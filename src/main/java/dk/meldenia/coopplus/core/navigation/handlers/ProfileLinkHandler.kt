/*
 * Resolves PROFILE links to one directions object, whether they come from in-app actions or URIs.
 * That object is built from AppDirections when the handler is constructed. Any other link, or
 * input that maps to no AppLinkImpl, yields null. No resolveShortcut override is declared here.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl

/**
 * Only PROFILE links are handled, from either source.
 */
class ProfileLinkHandler(appDirectionsProvider: AppDirections) : LinkResolver {

    /**
     * Created once when the handler is built and returned for every PROFILE match.
     */
    private val profileDirections = appDirectionsProvider.profileDirections()

    /**
     * appDirectionsProvider.profileDirections() is called once per handler, at construction, even
     * if no PROFILE link is ever resolved.
     */
    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
        val impl = inAppAction.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            AppLinkImpl.PROFILE -> {
                profileDirections
            }
            else -> null
        }
    }

    override fun resolveUri(uri: Uri): NavDirections? {
        val impl = uri.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            AppLinkImpl.PROFILE -> {
                profileDirections
            }
            else -> null
        }
    }

}
