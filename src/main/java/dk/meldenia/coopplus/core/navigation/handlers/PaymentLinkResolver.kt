/*
 * Resolves payment-related in-app actions, URIs and the scan-pay shortcut to the default scan-pay
 * destination, and returns null for anything else.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver

class PaymentLinkResolver(
    private val appDirections: AppDirections,
) : LinkResolver {

    /**
     * In-app actions accept four link kinds, while resolveUri accepts only PAYMENT and
     * SELF_SCANNING through AppLinkImpl.
     */
    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? =
        when (inAppAction.toAppLinkImpl()) {
            AppLinkImpl.PAYMENT,
            AppLinkImpl.SCAN_PAY,
            AppLinkImpl.SELF_CHECKOUT,
            AppLinkImpl.SELF_SCANNING,
                -> appDirections.scanPayDirectionsDefault()

            else -> null
        }

    override fun resolveUri(uri: Uri): NavDirections? {
        // The check-in URI is tested before any AppLinkImpl lookup. Host, exact path and a present
        // id query parameter must all hold: host checkin.example, path /checkin/mobile and query
        // id=7 match, while the same URI without id falls through to the lookup.
        val destination = when {
            uri.host == "checkin.example" && uri.path == "/checkin/mobile" && uri.getQueryParameter(
                "id"
            ) != null -> appDirections.scanPayDirectionsDefault()

            else -> when (uri.toAppLinkImpl()) {
                AppLinkImpl.PAYMENT,
                AppLinkImpl.SELF_SCANNING,
                    -> appDirections.scanPayDirectionsDefault()
                else -> null
            }
        }
        return destination
    }

    /**
     * This is an exact, case-sensitive string comparison; any other shortcut action returns null.
     */
    override fun resolveShortcut(action: String): NavDirections? =
        if (action == "dk.meldenia.coopplus.shortcut.scanpay") appDirections.scanPayDirectionsDefault() else null
}
