/*
 * Opens the prime overview for four link kinds. Both resolvers convert their input to an
 * AppLinkImpl and hand it to directionsForLink, so an in-app action and a URI of the same kind
 * resolve the same way. Each kind picks a start tab, and the two top-up kinds also pick a screen
 * type. Shortcuts never resolve.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl
import dk.meldenia.coopplus.prime.overview.PrimeMainFragment

class PrimeLinkHandler(
    private val directionsProvider: AppDirections
) : LinkResolver {

    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
        return directionsForLink(inAppAction.toAppLinkImpl())
    }

    override fun resolveUri(uri: Uri): NavDirections? {
        return directionsForLink(uri.toAppLinkImpl())
    }

    override fun resolveShortcut(action: String): NavDirections? {
        return null
    }

    /**
     * Null input or an unhandled link kind gives null.
     */
    private fun directionsForLink(impl: AppLinkImpl?): NavDirections? {
        if (impl == null) return null
        return when (impl) {
            // TOP_UP_BOOST and TOP_UP_CREDIT both start on the ACCOUNT tab and differ only in
            // screenType, TOP_UP versus CREDIT.
            AppLinkImpl.TOP_UP_BOOST -> {
                directionsProvider.primeOverview(
                    screenType = PrimeMainFragment.PrimeScreenType.TOP_UP,
                    startTab = PrimeMainFragment.StartTab.ACCOUNT
                )
            }
            AppLinkImpl.TOP_UP_CREDIT -> {
                directionsProvider.primeOverview(
                    screenType = PrimeMainFragment.PrimeScreenType.CREDIT,
                    startTab = PrimeMainFragment.StartTab.ACCOUNT
                )
            }
            AppLinkImpl.PRIME_ACCOUNT -> {
                // No screen type is passed here, so primeOverview's default applies.
                directionsProvider.primeOverview(
                    startTab = PrimeMainFragment.StartTab.ACCOUNT
                )
            }
            // Like PRIME_ACCOUNT, this leaves screenType to its default and changes only the start
            // tab, here BENEFITS.
            AppLinkImpl.PRIME_BENEFITS -> {
                directionsProvider.primeOverview(
                    startTab = PrimeMainFragment.StartTab.BENEFITS
                )
            }
            else -> null
        }
    }
}
