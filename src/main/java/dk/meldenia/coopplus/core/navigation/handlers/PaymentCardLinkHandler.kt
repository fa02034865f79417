/*
 * Maps PAYMENT_CARD links, from in-app actions or URIs, to credit-card directions. Any other link
 * kind, or input with no AppLinkImpl, gives null. Shortcuts never resolve.
 */
package dk.meldenia.coopplus.core.navigation.handlers

import android.net.Uri
import androidx.navigation.NavDirections
import dk.meldenia.coopplus.core.navigation.AppDirections
import dk.meldenia.coopplus.core.navigation.AppLinkImpl
import dk.meldenia.coopplus.core.navigation.dispatch.InAppAction
import dk.meldenia.coopplus.core.navigation.dispatch.LinkResolver
import dk.meldenia.coopplus.core.navigation.toAppLinkImpl

class PaymentCardLinkHandler(
    private val directionsProvider: AppDirections,
) : LinkResolver {

    /**
     * The action is converted before matching, and a failed conversion returns null before the
     * when runs.
     */
    override fun resolveInAppAction(inAppAction: InAppAction): NavDirections? {
        val impl = inAppAction.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            AppLinkImpl.PAYMENT_CARD -> {
                directionsProvider.creditCard()
            }
            else -> null
        }
    }

    override fun resolveUri(uri: Uri): NavDirections? {
        val impl = uri.toAppLinkImpl()
        if (impl == null) return null
        return when (impl) {
            AppLinkImpl.PAYMENT_CARD -> {
                directionsProvider.creditCard()
            }
            else -> null
        }
    }

    /**
     * Always null, whatever the action string.
     */
    override fun resolveShortcut(action: String): NavDirections? {
        return null
    }
}
