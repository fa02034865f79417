/*
 * Resolves the FIND_STORE link to the storeMapDetail() destination, whether it comes from a URI or
 * an in-app action, and returns null for any other link.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl

class FindStoreAppLinkHandler(private val directionsProvider: AppDirections): LinkResolver {
    override fun resolveUri(uri: Uri): NavDirections? =
        when (uri.toAppLinkImpl()) {
            AppLinkImpl.FIND_STORE -> directionsProvider.storeMapDetail()
            else -> null
        }

    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? =
        when (inAppAction.toAppLinkImpl()) {
            AppLinkImpl.FIND_STORE -> directionsProvider.storeMapDetail()
            else -> null
        }


    /**
     * This resolver does not use the LinkResolver default; it answers every shortcut action with
     * null, so no shortcut opens the store map.
     */
    override fun resolveShortcut(action: String): NavDirections? = null
}
