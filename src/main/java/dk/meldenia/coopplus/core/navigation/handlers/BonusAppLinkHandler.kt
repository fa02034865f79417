/*
 * Maps bonus links to navigation destinations: a URI or in-app action is converted with
 * toAppLinkImpl and matched against AppLinkImpl values, and null means this resolver does not
 * handle the link. Only in-app actions can open bonus details, and shortcuts always resolve to
 * null.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl

class BonusAppLinkHandler(private val directionsProvider: AppDirections): LinkResolver {
    override fun resolveUri(uri: Uri): NavDirections? =
        when (uri.toAppLinkImpl()) {
            AppLinkImpl.BONUS_OVERVIEW -> directionsProvider.bonusOverview()
            else -> null
        }

    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? =
        when (inAppAction.toAppLinkImpl()) {
            AppLinkImpl.BONUS_OVERVIEW -> directionsProvider.bonusOverview()
            // BONUS_PARTNER is matched only here, not in resolveUri; if values or its
            // transactionId is missing, -1 is passed as the id.
            AppLinkImpl.BONUS_PARTNER -> directionsProvider.bonusDetails(inAppAction.values?.transactionId ?: -1)
            else -> null
        }


    override fun resolveShortcut(action: String): NavDirections? = null
}
