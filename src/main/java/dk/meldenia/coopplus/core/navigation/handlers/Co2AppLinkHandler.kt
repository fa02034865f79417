/*
 * Resolves the CO2 footprint link to the co2() destination, whether it arrives as a URI or as an
 * in-app action; both paths convert the input with toAppLinkImpl and return null for any other
 * link.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl

class Co2AppLinkHandler(private val directionsProvider: AppDirections) : LinkResolver {
    override fun resolveUri(uri: Uri): NavDirections? =
        when (uri.toAppLinkImpl()) {
            AppLinkImpl.CO2_FOOTPRINT -> directionsProvider.co2()
            else -> null
        }

    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? =
        when (inAppAction.toAppLinkImpl()) {
            AppLinkImpl.CO2_FOOTPRINT -> directionsProvider.co2()
            else -> null
        }


    /**
     * Shortcuts are left to the LinkResolver default implementation.
     */
    override fun resolveShortcut(action: String): NavDirections? = super.resolveShortcut(action)
}
