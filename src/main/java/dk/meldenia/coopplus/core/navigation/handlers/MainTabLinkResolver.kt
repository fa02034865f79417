/*
 * Maps four AppLinkImpl values, taken from either in-app actions or URIs, to the three more-menu
 * destinations and the leaflets overview. Every other link yields null, so the dispatcher can
 * offer it to the remaining resolvers.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver

class MainTabLinkResolver(
    private val appDirections: AppDirections,
) : LinkResolver {

    /**
     * Uses the same mapping as resolveUri, so a notification and a link carrying the same
     * AppLinkImpl lead to the same destination; a change to one table needs the same change in the
     * other.
     */
    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? =
        when (inAppAction.toAppLinkImpl()) {
            AppLinkImpl.MAGAZINE -> appDirections.moreMenuTertiary()
            AppLinkImpl.COOP_BANK -> appDirections.moreMenuPrimary()
            AppLinkImpl.COOP_INSURANCE -> appDirections.moreMenuSecondary()
            AppLinkImpl.MORE -> appDirections.leafletsOverview()

            else -> null
        }

    override fun resolveUri(uri: Uri): NavDirections? =
        when (uri.toAppLinkImpl()) {
            AppLinkImpl.MAGAZINE -> appDirections.moreMenuTertiary()
            AppLinkImpl.COOP_BANK -> appDirections.moreMenuPrimary()
            AppLinkImpl.COOP_INSURANCE -> appDirections.moreMenuSecondary()
            AppLinkImpl.MORE -> appDirections.leafletsOverview()

            else -> null
        }

    /**
     * Returns null, as the interface default would, so this resolver never claims a shortcut.
     */
    override fun resolveShortcut(action: String): NavDirections? {
        return null
    }
}
